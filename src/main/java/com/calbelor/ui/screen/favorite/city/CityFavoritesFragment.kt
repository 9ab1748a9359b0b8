/*
 * Shows one city's favorite hotels in a list, with a restart-search button and, when the layout
 * has a side container, a hotel details pane beside the list. The presenter pushes ViewModel
 * states into bindTo, and user actions go back out through viewActionsObservable, which merges the
 * fragment's own relay with the adapter's UI actions. The component must be set through create or
 * restored from a snapshot before onViewCreated reads it. Between onViewCreated and onDestroyView
 * the router holds this fragment as its tablet navigator. Snapshot carries the relay, component,
 * search params and adapter across recreation.
 */
package com.calbelor.ui.screen.favorite.city

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.calbelor.api.model.City
import com.calbelor.core.R
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.favorite.city.CityFavoritesView.ViewAction
import com.calbelor.ui.screen.favorite.city.CityFavoritesView.ViewModel
import com.calbelor.ui.screen.hotel.main.HotelFragment
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.hotel.HotelLinearLayoutManager
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.SimpleHotelListAdapter
import com.calbelor.utils.kotlin.removeFragment
import com.calbelor.utils.kotlin.restoreChildSnapshots
import com.calbelor.utils.kotlin.takeChildSnapshots
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener

import io.reactivex.Observable

import kotlinx.android.synthetic.main.hl_fragment_favorites_city.*

class CityFavoritesFragment : BaseMvpFragment<CityFavoritesView, CityFavoritesPresenter, CityFavoritesFragment.Snapshot>(),
    CityFavoritesView, CityFavoritesTabletNavigator {

    companion object {

        /**
         * The component is assigned after construction rather than passed in, so it is a lateinit
         * field that stays unset until create or a restored snapshot supplies it.
         */
        fun create(component: CityFavoritesComponent): CityFavoritesFragment {
            return CityFavoritesFragment().apply { this.component = component }
        }
    }

    private lateinit var component: CityFavoritesComponent

    private lateinit var viewActions: PublishRelay<Any>
    private lateinit var hotelsAdapter: SimpleHotelListAdapter
    // Set from Content models or a restored snapshot, and read when restart search is clicked.
    private var searchParams: SearchParams? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        component.router().setTabletNavigator(this)

        // Only on a fresh start: the details pane and restart button start hidden, and after a
        // restore they are left as they are.
        if (savedInstanceState == null) {
            sideContainer?.isVisible = false
            setRestartSearchVisible(false)
        }

        restartSearch?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                handleRestartSearchClick()
            }
        })
        restartSearchText?.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                handleRestartSearchClick()
            }
        })

        hotels.apply {
            layoutManager = HotelLinearLayoutManager(context)
            addItemDecoration(HotelListItemDecoration(context.resources))
            // Without an item animator, list updates from bindContent apply immediately with no
            // change animations.
            itemAnimator = null
            adapter = hotelsAdapter
        }
    }

    private fun handleRestartSearchClick() {
        // Relies on searchParams having been set by an earlier Content bind, because checkNotNull
        // throws IllegalStateException when it is null.
        viewActions.accept(ViewAction.RestartSearchClicked(checkNotNull(searchParams)))
    }

    override fun onDestroyView() {
        // The adapter outlives the view through the snapshot, so it is detached here to keep it
        // from holding the destroyed RecyclerView.
        hotels.adapter = null

        // Unregistering stops the router from routing tablet details into a fragment whose views
        // are gone.
        component.router().setTabletNavigator(null)

        super.onDestroyView()
    }

    override fun injectDependencies() {
        // Fresh adapter and relay for a new screen; restoreStateFromSnapshot swaps in the saved
        // instances instead.
        hotelsAdapter = SimpleHotelListAdapter()
        viewActions = PublishRelay.create()
    }

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_favorites_city
    }

    override fun createPresenter(): CityFavoritesPresenter {
        return component.presenter()
    }

    override fun takeSnapshot(): Snapshot {
        return Snapshot(viewActions, component, searchParams, hotelsAdapter, takeChildSnapshots())
    }

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        viewActions = snapshot.viewActions
        component = snapshot.component
        searchParams = snapshot.searchParams
        hotelsAdapter = snapshot.adapter
        restoreChildSnapshots(snapshot.childSnapshots)
    }

    override fun viewActionsObservable(): Observable<Any> {
        // The presenter gets one stream holding both fragment-driven actions (restart, removal
        // confirm) and whatever the adapter emits.
        return Observable.merge(viewActions, hotelsAdapter.observeUiActions())
    }

    override fun bindTo(model: ViewModel) {
        when (model) {
            ViewModel.Empty -> {
                bindEmpty()
            }
            is ViewModel.Initial -> {
                bindInitial(model.city)
            }
            is ViewModel.Content -> {
                bindContent(model.items, model.searchParams, model.searchResultsReusable)
            }
        }
    }

    override fun selectHotel(model: ResultsItemModel.HotelListItemModel) {
        hotelsAdapter.selectHotel(model)
    }

    override fun getSelectedHotelId(): Int? {
        return hotelsAdapter.getSelectedHotelId()
    }

    override fun showDeleteFromFavoritesDialog(model: ResultsItemModel.HotelListItemModel) {
        // With no attached activity no dialog is shown, and the removal action is emitted only
        // when the user confirms.
        activity?.also { context ->
            Dialogs.showDeleteFromFavoritesDialog(context, model.hotel.hotel.name) {
                viewActions.accept(ViewAction.OnRemoveFromFavoritesConfirm(model))
            }
        }
    }

    private fun bindInitial(city: City) {
        // Only the header and restart button change; placeholder, progress and list visibility are
        // left as they were.
        cityName.text = city.name
        setRestartSearchVisible(false)
    }

    private fun bindEmpty() {
        placeholderGroup.visibility = View.VISIBLE
        progress.visibility = View.GONE
        setRestartSearchVisible(false)
        hotels.visibility = View.GONE
        // Empty state also closes any open details pane and clears the list selection.
        clearDetails()
    }

    private fun bindContent(
        items: List<ResultsItemModel.HotelListItemModel>,
        searchParams: SearchParams?,
        searchResultsReusable: Boolean?
    ) {
        hotelsAdapter.bindTo(items)

        this.searchParams = searchParams

        placeholderGroup.visibility = View.GONE

        // For example, searchResultsReusable true gives the change-params label, while false or
        // null gives the restart label; the button is made visible either way.
        updateRestartSearchButton(searchResultsReusable)

        progress.visibility = View.GONE
        hotels.visibility = View.VISIBLE
    }

    override fun showHotelDetails(fragment: HotelFragment) {
        // If the layout has no sideContainer, this call does nothing.
        sideContainer?.also {
            attachTo(fragment, R.id.sideContainer)
            it.visibility = View.VISIBLE
        }
    }

    override fun clearDetails() {
        sideContainer?.also {
            // Selection is cleared together with the pane so no list row stays highlighted without
            // details shown.
            removeFragment(R.id.sideContainer)
            hotelsAdapter.clearSelection()
            it.visibility = View.GONE
        }
    }

    private fun attachTo(fragment: Fragment, containerId: Int) {
        // replace swaps out any details fragment already in the container; commit is asynchronous,
        // so the fragment attaches after this returns.
        childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    private fun updateRestartSearchButton(searchResultsReusable: Boolean?) {
        restartSearchText.text = getString(
            if (searchResultsReusable == true) R.string.hl_change_params else R.string.hl_btn_restart_search
        )
        setRestartSearchVisible(true)
    }

    private fun setRestartSearchVisible(visible: Boolean) {
        restartSearch?.isVisible = visible
        restartSearchText?.isVisible = visible
    }

    // Holds live objects rather than serialized state, so the same relay, component and adapter
    // are reused when the fragment is recreated.
    data class Snapshot(
        val viewActions: PublishRelay<Any>,
        val component: CityFavoritesComponent,
        val searchParams: SearchParams?,
        val adapter: SimpleHotelListAdapter,
        val childSnapshots: Map<String, Any>
    )
}
