/*
 * Shows search results in a RecyclerView and passes user actions to a presenter. The component and
 * adapter live in a Snapshot that is kept across configuration changes by a
 * NonConfigurationInstanceLazy backed by this fragment's view model store, so they outlive each
 * recreated view. The presenter comes from the retained component. It pushes state through bindTo
 * and the selection and scroll methods. It reads user input from observeViewActions, which merges
 * local actions (scroll impressions, dialog confirmations) with the adapter's own UI actions.
 * initialComponent must be set before the snapshot is first read.
 */
package com.calbelor.ui.screen.search.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnRootReselectHandler
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.search.DaggerSearchFeatureComponent
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.ListScrolled
import com.calbelor.ui.screen.search.list.ResultsListView.ViewAction.OnRemoveFromFavoritesConfirm
import com.calbelor.ui.screen.search.list.ResultsListView.ViewModel
import com.calbelor.ui.screen.search.list.ResultsListView.ViewModel.Content
import com.calbelor.ui.view.hotel.HotelLinearLayoutManager
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.recycler.VisibleItemsScrollListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_results_list.*

class ResultsListFragment : BaseMvpFragment(), ResultsListView, OnRootReselectHandler {

    // Snapshot survives configuration changes through a holder kept in the fragment's view model store
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<Snapshot>(
        {
            // The factory reads the lateinit initialComponent, so reading retainedSnapshot first
            // (for example in createPresenter) before that field is assigned throws.
            Snapshot(
                component = initialComponent,
                adapter = ResultsAdapter()
            )
        },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
    )
    private val retainedSnapshot: Snapshot by nonConfigurationInstanceDelegate

    lateinit var initialComponent: ResultsListComponent

    override fun getLayoutId(): Int = R.layout.hl_fragment_results_list

    private val resultsAdapter get() = retainedSnapshot.adapter

    private val viewActions = PublishRelay.create<Any>()

    override fun createPresenter(): MvpPresenter<*> {
        // Only the generated component implementation exposes the presenter provider, so any other
        // ResultsListComponent here fails with ClassCastException.
        return (retainedSnapshot.component as DaggerSearchFeatureComponent.ResultsListComponentImpl)
            .resultsListPresenterProvider
            .get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The side container is hidden only on a fresh start. When saved state exists, this step
        // is skipped.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false
        }
        with(resultsList) {
            val context = context
            layoutManager = HotelLinearLayoutManager(context)
            addItemDecoration(HotelListItemDecoration(context.resources))
            adapter = resultsAdapter
            // Zero change and move durations make the single-row refreshes for selection and the
            // swipe hint redraw at once, without animation.
            itemAnimator?.apply {
                changeDuration = 0
                moveDuration = 0
            }
            // Each reported visible range is mapped to (position, hotel) pairs. getOrNull drops
            // out-of-range positions, and the safe cast drops non-hotel rows. For example, range
            // 3..5 with a non-hotel row at 4 gives [(3, hotel), (5, hotel)].
            addOnScrollListener(
                VisibleItemsScrollListener(this) { (fromPosition, toPosition) ->
                    val impressions = IntRange(fromPosition, toPosition)
                        .mapNotNull { position ->
                            (resultsAdapter.items?.getOrNull(position) as? HotelListItemViewModel)
                                ?.let { viewModel -> position to viewModel.hotel }
                        }
                    viewActions.accept(ListScrolled(impressions))
                }
            )
        }
    }

    override fun onReselect(): Boolean {
        // Returns true only when content lies above the top edge and a scroll to the first row was
        // started. Otherwise it returns false, so the reselect is reported as not consumed.
        return if (resultsList.canScrollVertically(-1)) {
            resultsList.smoothScrollToPosition(0)
            true
        } else {
            false
        }
    }

    override fun observeViewActions(): Observable<Any> {
        return Observable.merge(
            viewActions,
            resultsAdapter.observeUiActions()
        )
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            is Content -> {
                val items = model.items
                val showSwipeHintAnimation = model.showSwipeHintAnimation
                // The whole item list is replaced, and notifyDataSetChanged below redraws every
                // row.
                resultsAdapter.items = items.toMutableList()
                resultsAdapter.hotelListItemDelegate.apply {
                    this.showSwipeAnimationHint = showSwipeHintAnimation
                    // The hint goes on the first hotel row. For [header, hotel, hotel] this gives
                    // 1, and with no hotel row indexOfFirst gives -1.
                    swipeAnimationHintItemPosition = items.indexOfFirst { it is HotelListItemViewModel }
                }
                resultsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun disableSwipeAnimation() {
        resultsAdapter.hotelListItemDelegate.apply {
            showSwipeAnimationHint = false
            // Refreshes the row position stored by the last bindTo.
            resultsAdapter.notifyItemChanged(swipeAnimationHintItemPosition)
        }
    }

    override fun handleSortChanged() {
        resultsList.scrollToPosition(0)
    }

    override fun handleFiltersChanged() {
        resultsList.scrollToPosition(0)
    }

    override fun handleSelectionReset() {
        resultsAdapter.clearSelection()
    }

    override fun selectHotel(hotelId: Int) {
        // indexOf yields null when the hotel is not among the current items. In that case the
        // selection is cleared instead.
        val newSelectionPosition = resultsAdapter.indexOf(hotelId)
        if (newSelectionPosition == null) {
            resultsAdapter.clearSelection()
            return
        }
        // The old position is looked up before selectedHotelId is overwritten, so both the
        // previously selected row and the new one get redrawn. It stays null when nothing was
        // selected or that hotel is no longer listed.
        val previousSelectionPosition =
            resultsAdapter.hotelListItemDelegate.selectedHotelId?.let { selectedHotelId ->
                resultsAdapter.indexOf(selectedHotelId)
            }
        resultsAdapter.hotelListItemDelegate.selectedHotelId = hotelId
        if (previousSelectionPosition != null) {
            resultsAdapter.notifyItemChanged(previousSelectionPosition)
        }
        resultsAdapter.notifyItemChanged(newSelectionPosition)
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // The dialog is shown only while attached to an activity. Confirming emits
        // OnRemoveFromFavoritesConfirm through the same relay the presenter observes.
        activity?.let { activity ->
            Dialogs.showDeleteFromFavoritesDialog(
                activity,
                model.hotel.hotel.name,
                { viewActions.accept(OnRemoveFromFavoritesConfirm(model)) }
            )
        }
    }

    override fun takeSnapshot(): Any {
        return retainedSnapshot
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Replaces the lazy value, so later reads of the adapter and component return the restored
        // ones.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as Snapshot
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it and the scroll listeners here keeps it
        // from holding on to the destroyed RecyclerView.
        resultsList.apply {
            clearOnScrollListeners()
            adapter = null
        }
        super.onDestroyView()
    }

    // Groups the component and adapter so they are retained and restored together.
    private data class Snapshot(
        val component: ResultsListComponent,
        val adapter: ResultsAdapter
    )
}
