/*
 * Shows the guest data in a list and turns edits made through the list adapter and taps on the
 * apply button into actions for the presenter. The presenter comes from the retained component,
 * and its bindTo calls push data into the adapter. The adapter is rebuilt on every view creation.
 * It is attached to the list only on the first bind.
 */
package com.calbelor.ui.screen.searchform.nested.guests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.R
import com.calbelor.sdk.model.params.GuestsData
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerMvpView.Action
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerMvpView.Action.ApplyClicked
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerMvpView.Action.GuestsDataChanged
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_guests_picker.*

class GuestsPickerFragment : BaseMvpFragment(), GuestsPickerMvpView {
    // Provides the first component value, so it has to be assigned before component is first read.
    lateinit var initialComponent: GuestsPickerComponent
    lateinit var adapter: GuestsDataAdapter

    // Survives configuration changes; the first instance comes from initialComponent
    private val component by nonConfigurationInstance { initialComponent }

    override fun createPresenter(): GuestsPickerPresenter =
        component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_guests_picker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new adapter is made for each view, so dataRelay in observeActions always refers to the
        // adapter of the current view.
        adapter = GuestsDataAdapter(resources)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guests.layoutManager = LinearLayoutManager(context)
        // Without an item animator, replacing the data does not play change animations on the
        // rows.
        guests.itemAnimator = null
        guests.setHasFixedSize(false)
    }

    override fun bindTo(data: GuestsData) {
        adapter.setData(data)
        // Sets the adapter only on the first bind, and later binds only replace the data through
        // setData.
        if (guests.adapter == null) guests.adapter = adapter
    }

    // Joins both sources into one stream, and singleClicks filters the apply taps before they
    // become ApplyClicked.
    override fun observeActions(): Observable<Action> = Observable.merge(
        adapter.dataRelay.map { GuestsDataChanged(it) },
        applyGuests.singleClicks().map { ApplyClicked }
    )
}
