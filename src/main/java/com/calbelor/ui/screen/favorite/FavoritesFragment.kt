/*
 * Shows favorite cities in a grid. View models from the presenter go into the adapter, and clicks
 * in the adapter become city-click actions. The component built in create must be in place before
 * createPresenter runs. The component and the adapter are both kept in a Snapshot and put back on
 * restore, so a recreated fragment reuses them. The grid asks the adapter for the span size of
 * each position, and only applies spacing to city cells.
 */
package com.calbelor.ui.screen.favorite

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.core.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.recycler.decoration.GridItemDecoration
import com.calbelor.ui.screen.favorite.item.FavoriteItemModel
import io.reactivex.Observable

class FavoritesFragment :
    BaseMvpFragment<FavoritesView, FavoritesPresenter, FavoritesFragment.Snapshot>(),
    FavoritesView {

    override fun getLayoutId() = R.layout.hl_fragment_favorites

    /**
     * Assigned by create or restoreStateFromSnapshot; lateinit throws if createPresenter reads it
     * before either runs.
     */
    lateinit var component: FavoritesFeatureComponent
    private lateinit var citiesAdapter: FavoritesAdapter

    /**
     * Looked up on every access; view!! throws when the fragment has no view.
     */
    private val citiesView: RecyclerView
        get() = view!!.findViewById(R.id.cities)

    override fun createPresenter(): FavoritesPresenter = component.presenter()

    override fun injectDependencies() {
        // On restore, restoreStateFromSnapshot replaces this adapter with the one kept in the
        // snapshot.
        citiesAdapter = FavoritesAdapter()
    }

    override fun takeSnapshot(): Snapshot = Snapshot(component, citiesAdapter)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
        citiesAdapter = snapshot.adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        citiesView.run {
            val manager = GridLayoutManager(context, resources.getInteger(R.integer.hl_fav_city_span))

            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The adapter decides each width from the position and the total spanCount, so
                // some rows can differ from a single cell.
                override fun getSpanSize(position: Int): Int =
                    citiesAdapter.spanSize(position, manager.spanCount)
            }

            layoutManager = manager
            adapter = citiesAdapter

            addItemDecoration(object : GridItemDecoration(context, 8) {
                // Only city cells get grid spacing
                override fun shouldApplyOffset(position: Int): Boolean {
                    return citiesAdapter.items.getOrNull(position) is FavoriteItemModel.CityItem
                }
            })
        }
    }

    override fun onDestroyView() {
        // Removes the spacing decoration added in onViewCreated, the only decoration added here.
        citiesView.removeItemDecorationAt(0)
        // Detaches the adapter, which outlives the view through the snapshot, from the destroyed
        // RecyclerView.
        citiesView.adapter = null

        super.onDestroyView()
    }

    override fun bindTo(model: FavoritesView.ViewModel) {
        when (model) {
            FavoritesView.ViewModel.Loading -> {
                citiesAdapter.bindToLoading()
            }
            is FavoritesView.ViewModel.Content -> {
                citiesAdapter.bindTo(model.items)
            }
        }
    }

    override fun viewActionsObservable(): Observable<FavoritesView.ViewAction> {
        return citiesAdapter
            .observeClicks()
            .map { item ->
                val city = (item as FavoriteItemModel.CityItem).city
                FavoritesView.ViewAction.CityClicked(city)
            }
    }

    data class Snapshot(
        val component: FavoritesFeatureComponent,
        val adapter: FavoritesAdapter
    )

    companion object {
        fun create(dependencies: FavoritesFeatureDependencies): FavoritesFragment {
            return FavoritesFragment().apply {
                // Builds the component that createPresenter later asks for a presenter.
                component = DaggerFavoritesFeatureComponent
                    .builder()
                    .favoritesFeatureDependencies(dependencies)
                    .build()
            }
        }
    }
}
