/*
 * Shows the hotel-group view in a side panel and passes its events to a presenter through the MVP
 * base class. As in the bottom-sheet version, the component comes from create or a restored
 * Snapshot. Here bindTo only forwards the model, and only the close button emits the close action.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment

import android.view.View
import android.widget.ImageButton

import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupPresenter
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupView
import com.calbelor.utils.kotlin.singleClicks

import io.reactivex.Observable

class HotelGroupSideFragment : BaseMvpFragment<HotelGroupContract.View, HotelGroupPresenter, HotelGroupSideFragment.Snapshot>(), HotelGroupContract.View {

    /**
     * Must be set by create or restoreStateFromSnapshot before createPresenter reads it, or the
     * lateinit access throws.
     */
    private lateinit var component: HotelGroupComponent

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_map_hotel_group_side

    override fun bindTo(model: HotelGroupModel.ViewModel) {
        view!!.findViewById<HotelGroupView>(R.id.groupView).bindTo(model)
    }

    /**
     * Calls view!!, so it works only while the fragment view exists; each single click on the
     * close button maps to the close action.
     */
    override fun observeViewActions(): Observable<HotelGroupModel.ViewAction> = Observable.merge(
        view!!.findViewById<HotelGroupView>(R.id.groupView).observeViewActions(),
        view!!.findViewById<ImageButton>(R.id.closeButton).singleClicks().map { HotelGroupModel.ViewAction.OnCloseButtonClicked }
    )

    override fun setUpBottomNavigationOffset(view: View) {
        // do nothing
    }

    override fun createPresenter() = component.presenter()

    override fun takeSnapshot() = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    class Snapshot(
        val component: HotelGroupComponent
    )

    companion object {
        fun create(component: HotelGroupComponent) = HotelGroupSideFragment().also {
            it.component = component
        }
    }
}
