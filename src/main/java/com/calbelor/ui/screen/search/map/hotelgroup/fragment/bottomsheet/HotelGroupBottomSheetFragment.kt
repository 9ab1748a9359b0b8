/*
 * Hotel-group screen shown inside the activity's persistent bottom sheet, acting as the MVP view
 * for HotelGroupContract. The presenter comes from a component read through a
 * non-configuration-instance delegate, and takeSnapshot returns that component. bindTo hands the
 * model to groupView and collapses the sheet once groupView has been measured. User intents reach
 * the presenter through one merged stream. When a snapshot is present, the sheet's peek height
 * grows by the close button's measured height, and onDestroyView puts it back to the base
 * dimension.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cyvatix.common.ui.util.nonConfigurationInstance
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.utils.kotlin.getVerticalMargins
import com.calbelor.ui.dialog.singleTouches
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel
import com.calbelor.ui.utils.UiMetrics
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_results_map_hotel_group_bottom_sheet.*
import timber.log.Timber

class HotelGroupBottomSheetFragment : BaseMvpFragment(), HotelGroupContract.View {

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_map_hotel_group_bottom_sheet

    internal lateinit var initialComponent: HotelGroupComponent
    /**
     * The delegate gets its value from initialComponent, so that field must be set before
     * component is first read unless setInitialSnapshot has already forced a restored value.
     */
    private val nonConfigurationInstanceDelegate = nonConfigurationInstance { initialComponent }
    private val component by nonConfigurationInstanceDelegate

    /**
     * Carries actions that start in dialog callbacks rather than in views, so they join the stream
     * from observeViewActions.
     */
    private val viewActions = PublishRelay.create<HotelGroupModel.ViewAction>()

    /**
     * A snapshot that is null or not a HotelGroupComponent is ignored, and initialComponent is
     * used instead.
     */
    override fun setInitialSnapshot(snapshot: Any?) {
        (snapshot as? HotelGroupComponent)?.let { nonConfigurationInstanceDelegate.forcedValue = it }
    }

    override fun takeSnapshot() = component

    override fun createPresenter() = component.presenter()

    override fun bindTo(model: HotelGroupModel.ViewModel) {
        groupView.bindTo(model)
        // The collapse waits for measurement so the sheet collapses around the newly bound
        // content. The subscription is held until destroy.
        groupView.afterMeasured()
            .subscribeBy(
                onError = Timber::w,
                onComplete = {
                    val activity = requireActivity()
                    val behavior = BottomSheetBehavior.from(activity.findViewById<View>(R.id.persistent_bottom_sheet_frame))
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            ).keepUntilDestroy()
    }

    override fun observeViewActions(): Observable<HotelGroupModel.ViewAction> {
        // Taps on the close button and on the root container both map to OnCloseButtonClicked, so
        // either one closes the group.
        return Observable.merge(
            viewActions,
            groupView.observeViewActions(),
            closeButton.singleTouches().map { HotelGroupModel.ViewAction.OnCloseButtonClicked },
            rootContainer.singleTouches().map { HotelGroupModel.ViewAction.OnCloseButtonClicked }
        )
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // If the fragment has no activity, no dialog is shown and no confirm action is emitted.
        activity?.let { activity ->
            Dialogs.showDeleteFromFavoritesDialog(activity, model.hotel.hotel.name) {
                viewActions.accept(HotelGroupModel.ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shift the bottom sheet down by the status bar height
        val statusBarHeight = UiMetrics(view.context).statusBarHeight
        // The cast throws ClassCastException if the parent gives layout params without margins.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            params.leftMargin + 0,
            params.topMargin + statusBarHeight,
            params.rightMargin + 0,
            params.bottomMargin + 0
        )

        // Extend the peek height by the measured close button height and its vertical margins
        if (snapshot != null) {
            // The close button is shown and the peek height extended only when snapshot is
            // non-null.
            closeButton.visibility = View.VISIBLE
            closeButton.afterMeasured()
                .subscribeBy(
                    onError = Timber::w,
                    onComplete = {
                        val minimumHeight = closeButton.height + closeButton.getVerticalMargins()
                        setAdditionalBottomSheetPeekHeight(minimumHeight)
                    }
                ).keepUntilDestroy()
        }
    }

    /**
     * Example: if bottom_sheet_peek_height resolves to 100 px and the close button is 40 px tall
     * with 16 px of vertical margins, the peek height becomes 156 px.
     */
    private fun setAdditionalBottomSheetPeekHeight(additionalHeight: Int) {
        val activity = requireActivity()
        val behavior = BottomSheetBehavior.from(activity.findViewById<View>(R.id.persistent_bottom_sheet_frame))
        behavior.peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height) + additionalHeight
    }

    override fun onDestroyView() {
        // Resets the shared sheet's peek height to the base dimension, so the close-button extra
        // does not outlive this view.
        setAdditionalBottomSheetPeekHeight(0)

        super.onDestroyView()
    }
}
