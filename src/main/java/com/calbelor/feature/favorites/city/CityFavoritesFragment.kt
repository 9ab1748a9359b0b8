/*
 * Shows the favorite hotels saved for one city, using a presenter and router taken from a
 * component that is kept across configuration changes or restored from a snapshot. Taps on restart
 * search and the adapter's UI actions are merged into a single stream for the presenter. The
 * presenter pushes states back through bindTo, which switches the screen between its initial,
 * content and empty layouts. When the layout has a side container, the router uses this fragment
 * as its tablet navigator to open hotel details there and highlight the chosen row.
 */
package com.calbelor.feature.favorites.city

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy

import com.calbelor.R
import com.calbelor.feature.favorites.city.CityFavoritesView.ViewModel
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.hotel.HotelLinearLayoutManager
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.SimpleHotelListAdapter
import com.calbelor.utils.kotlin.removeFragment
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_favorites_city.*

class CityFavoritesFragment : BaseMvpFragment(),
    CityFavoritesView,
    CityFavoritesTabletNavigator {

    // Must be assigned before the component is first read, for example in createPresenter, unless
    // a snapshot has already forced a value.
    lateinit var initialComponent: CityFavoritesComponent

    // Takes the component from initialComponent and keeps it in a holder scoped by viewModels;
    // restoreStateFromSnapshot can override it through forcedValue.
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<CityFavoritesComponent>(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )
    private val component by nonConfigurationInstanceDelegate

    private val viewActions = PublishRelay.create<Any>()
    private val hotelsAdapter = SimpleHotelListAdapter()
    // Restored in onViewCreated, and returned unchanged by takeSnapshot while the fragment is not
    // added.
    private var childSnapshots: Map<String, Any?> = emptyMap()

    // Taken from the latest Content state and sent with RestartSearchClicked; stays null until
    // content has been bound.
    private var searchParams: SearchParams? = null

    override fun getLayoutId(): Int = R.layout.hl_fragment_favorites_city

    override fun createPresenter(): CityFavoritesPresenter = component.presenter()

    override fun takeSnapshot(): Any = Snapshot(
        component = component,
        childSnapshots = if (isAdded) {
            // Child snapshots are captured only while the fragment is added; otherwise the
            // previously restored map is carried forward so it is not lost.
            takeChildSnapshots()
        } else {
            childSnapshots
        }
    )

    override fun restoreStateFromSnapshot(state: Any) {
        // Any other state type throws a ClassCastException.
        state as Snapshot
        nonConfigurationInstanceDelegate.forcedValue = state.component
        childSnapshots = state.childSnapshots
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreChildSnapshots(childSnapshots)
        // The router calls back into this fragment for details and selection; the reference is
        // cleared again in onDestroyView.
        component.router().tabletNavigator = this

        // Only on a fresh creation; on recreation the restored view state keeps its visibility.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false
            setRestartSearchVisible(false)
        }

        restartSearch?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(CityFavoritesView.ViewAction.RestartSearchClicked(searchParams))
            }
        })

        restartSearchText?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                viewActions.accept(CityFavoritesView.ViewAction.RestartSearchClicked(searchParams))
            }
        })

        hotels.run {
            layoutManager = HotelLinearLayoutManager(context)
            addItemDecoration(HotelListItemDecoration(context.resources))
            // With no animator, the notifyItemChanged calls in selectHotel redraw rows at once.
            itemAnimator = null
            adapter = hotelsAdapter
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the RecyclerView of
        // the destroyed view.
        hotels.adapter = null
        component.router().tabletNavigator = null
        super.onDestroyView()
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            is ViewModel.Initial -> {
                cityName.text = model.city.name
                setRestartSearchVisible(false)
            }
            is ViewModel.Content -> {
                hotelsAdapter.bindTo(model.items)
                searchParams = model.searchParams
                placeholderGroup.isVisible = false
                restartSearchText.text = getString(R.string.hl_btn_restart_search)
                setRestartSearchVisible(true)
                progress.isVisible = false
                hotels.isVisible = true
            }
            ViewModel.Empty -> {
                placeholderGroup.isVisible = true
                progress.isVisible = false
                setRestartSearchVisible(false)
                hotels.isVisible = false

                // An empty list also closes any open hotel details.
                clearDetails()
            }
        }
    }

    override fun clearDetails() {
        // Does nothing on layouts without a side container, so the selection is kept there.
        if (sideContainer != null) {
            removeFragment(containerId = R.id.sideContainer)
            hotelsAdapter.hotelListItemDelegate.selectedHotelId = null
            sideContainer?.isGone = true
        }
    }

    override fun showHotelDetails(fragment: Fragment) {
        // On layouts without a side container the fragment is not shown.
        sideContainer?.let { container ->
            childFragmentManager.beginTransaction()
                .replace(R.id.sideContainer, fragment)
                .commit()
            container.isVisible = true
        }
    }

    override fun selectHotel(model: HotelListItemViewModel) {
        val hotelId = model.hotel.hotel.id
        // Ids not in the adapter are ignored. For example, selecting hotel 7 while hotel 3 is
        // selected redraws the rows for both 3 and 7.
        hotelsAdapter.indexOf(hotelId)?.let { position ->
            val previousHotelId = hotelsAdapter.hotelListItemDelegate.selectedHotelId
            hotelsAdapter.hotelListItemDelegate.selectedHotelId = hotelId
            // Redraws the previously selected row to drop its highlight, if that row is still in
            // the list.
            previousHotelId?.let { hotelsAdapter.indexOf(it) }?.let { hotelsAdapter.notifyItemChanged(it) }
            hotelsAdapter.notifyItemChanged(position)
        }
    }

    override fun getSelectedHotelId(): Int? = hotelsAdapter.hotelListItemDelegate.selectedHotelId

    override fun viewActionsObservable(): Observable<Any> {
        return Observable.merge(
            viewActions,
            hotelsAdapter.uiActions
        )
    }

    override fun showDeleteFromFavoritesDialog(model: HotelListItemViewModel) {
        // Nothing is shown while the fragment is detached; confirming emits
        // OnRemoveFromFavoritesConfirm for the presenter.
        activity?.let { activity ->
            Dialogs.showDeleteFromFavoritesDialog(activity, model.hotel.hotel.name) {
                viewActions.accept(CityFavoritesView.ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    private fun setRestartSearchVisible(isVisible: Boolean) {
        restartSearch?.isVisible = isVisible
        restartSearchText?.isVisible = isVisible
    }

    // Holds the component and the child snapshots so that a recreated fragment can reuse them.
    private data class Snapshot(
        val component: CityFavoritesComponent,
        val childSnapshots: Map<String, Any?>
    )
}
