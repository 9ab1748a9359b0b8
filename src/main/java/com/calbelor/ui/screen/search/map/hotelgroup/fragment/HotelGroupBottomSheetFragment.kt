/*
 * Shows the hotel-group view in the activity's persistent bottom sheet and passes its events to a
 * presenter through the MVP base class. The component that supplies the presenter is set either by
 * create or by restoring a Snapshot. bindTo pushes each model into the group view, then collapses
 * the sheet once that view is measured. Actions from the group view, the close button and the root
 * container reach the presenter as one merged stream.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.view.isVisible

import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupPresenter
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupView
import com.calbelor.utils.ViewUtils
import com.calbelor.utils.kotlin.afterMeasured
import com.calbelor.utils.kotlin.singleTouches
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class HotelGroupBottomSheetFragment : BaseMvpFragment<HotelGroupContract.View, HotelGroupPresenter, HotelGroupBottomSheetFragment.Snapshot>(), HotelGroupContract.View {

    /**
     * Set only by create or restoreStateFromSnapshot; because it is lateinit, createPresenter
     * throws if neither has run first.
     */
    private lateinit var component: HotelGroupComponent

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_map_hotel_group_bottom_sheet

    override fun bindTo(model: HotelGroupModel.ViewModel) {
        view!!.findViewById<HotelGroupView>(R.id.groupView).bindTo(model)
        // The behaviour is looked up on a frame in the host activity, not in this fragment's view,
        // so the activity's layout must contain that frame.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireActivity().findViewById<View>(R.id.persistent_bottom_sheet_frame))
        val groupView = view!!.findViewById<HotelGroupView>(R.id.groupView)
        // The collapse runs only when the afterMeasured stream completes; the subscription goes to
        // keepUntilDestroy, and each bindTo call adds another one.
        keepUntilDestroy(groupView.afterMeasured().subscribeBy(onComplete = {
            // collapse the sheet once the group view has been measured
            bottomSheetBehavior.state = 4
        }))
    }

    /**
     * Uses view!!, so it works only while the fragment view exists. A single touch on the root
     * container emits the same close action as the close button.
     */
    override fun observeViewActions(): Observable<HotelGroupModel.ViewAction> = Observable.merge(
        view!!.findViewById<HotelGroupView>(R.id.groupView).observeViewActions(),
        view!!.findViewById<Button>(R.id.closeButton).singleTouches().map { HotelGroupModel.ViewAction.OnCloseButtonClicked },
        view!!.findViewById<LinearLayout>(R.id.rootContainer).singleTouches().map { HotelGroupModel.ViewAction.OnCloseButtonClicked }
    )

    override fun setUpBottomNavigationOffset(view: View) {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.addMarginToOffsetStatusBar(view)
        // The close button is visible only when the inherited snapshot is non-null, and hidden
        // otherwise.
        this.view!!.findViewById<Button>(R.id.closeButton).isVisible = snapshot != null
    }

    override fun createPresenter() = component.presenter()

    /**
     * The snapshot holds only the component, so a restored fragment builds its presenter from the
     * same component.
     */
    override fun takeSnapshot() = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    class Snapshot(
        val component: HotelGroupComponent
    )

    companion object {
        fun create(component: HotelGroupComponent) = HotelGroupBottomSheetFragment().also {
            it.component = component
        }
    }
}
