/*
 * Hosts the side panel for a hotel group and forwards its user actions to a presenter obtained
 * from a component that survives configuration changes. The presenter comes from `component`,
 * which the delegate resolves from `initialComponent` or from a value restored out of a snapshot.
 * Actions from a relay, the group view and the close button are merged into one stream, and each
 * model is passed straight to the group view. Confirming the favorites-removal dialog pushes an
 * action into the relay.
 */
package com.calbelor.ui.screen.search.map.hotelgroup.fragment.side

import android.widget.ImageButton
import androidx.fragment.app.viewModels
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.singleClicks
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupComponent
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupContract
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewAction
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupModel.ViewModel
import com.calbelor.ui.screen.search.map.hotelgroup.HotelGroupView
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class HotelGroupSideFragment : BaseMvpFragment(), HotelGroupContract.View {

    override fun getLayoutId() = R.layout.hl_fragment_results_map_hotel_group_side

    lateinit var initialComponent: HotelGroupComponent

    /**
     * Kept as a separate field so that `restoreStateFromSnapshot` can set `forcedValue` on the
     * same delegate that backs `component`.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )
    private val component: HotelGroupComponent by nonConfigurationInstanceDelegate

    /**
     * Carries actions raised in dialog callbacks, which have no observable of their own, into the
     * merged stream.
     */
    private val viewActions: PublishRelay<ViewAction> = PublishRelay.create()

    override fun createPresenter(): MvpPresenter<*> = component.presenter()

    override fun observeViewActions(): Observable<ViewAction> {
        // The views are looked up on every call through `requireView`, which throws if the
        // fragment has no view at that moment.
        val groupView: HotelGroupView = requireView().findViewById(R.id.groupView)
        val closeButton: ImageButton = requireView().findViewById(R.id.closeButton)
        return Observable.merge(
            viewActions,
            groupView.observeViewActions(),
            closeButton.singleClicks().map { ViewAction.OnCloseButtonClicked }
        )
    }

    override fun bindTo(model: ViewModel) {
        val groupView: HotelGroupView = requireView().findViewById(R.id.groupView)
        groupView.bindTo(model)
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // When the fragment has no activity, no dialog is shown and no action is emitted.
        activity?.let {
            Dialogs.showDeleteFromFavoritesDialog(it, model.hotel.hotel.name) {
                // The confirmation sends back the same item model, so the receiver can tell which
                // hotel to remove.
                viewActions.accept(ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    /**
     * The snapshot is the component instance itself, so restoring it gives back the same presenter
     * source.
     */
    override fun takeSnapshot(): Any = component

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // The cast throws ClassCastException if the snapshot is not a `HotelGroupComponent`.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as HotelGroupComponent
    }
}
