/*
 * Hosts the favorites list and turns presenter view models into adapter contents, computing a
 * DiffUtil diff against the previous list for every update. The Dagger component is kept across
 * configuration changes by a view-model-backed lazy, and the presenter is taken from that
 * component. A grid layout gives city cards one span each, while the header and status rows span
 * the full width. City clicks from the adapter relay are turned into view actions.
 */
package com.calbelor.feature.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.feature.favorites.FavoritesView.ViewAction
import com.calbelor.feature.favorites.FavoritesView.ViewModel
import com.calbelor.feature.favorites.di.DaggerFavoritesFeatureComponent
import com.calbelor.feature.favorites.di.FavoritesFeatureComponent
import com.calbelor.feature.favorites.di.FavoritesFeatureDependencies
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.view.recycler.decoration.GridItemDecoration
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_favorites.cities

internal class FavoritesFragment : BaseMvpFragment(), FavoritesView {

    /**
     * Must be assigned before component is first read, because the lazy factory uses it. Reading
     * it unset throws UninitializedPropertyAccessException.
     */
    lateinit var dependencies: FavoritesFeatureDependencies

    // Keeps the component across configuration changes in a holder view model
    private val nonConfigurationInstanceDelegate: NonConfigurationInstanceLazy<FavoritesFeatureComponent> =
        NonConfigurationInstanceLazy(
            { DaggerFavoritesFeatureComponent.factory().create(dependencies) },
            createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore })
        )

    private val component: FavoritesFeatureComponent by nonConfigurationInstanceDelegate

    private val citiesAdapter = FavoritesAdapter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_favorites

    override fun bindTo(model: ViewModel) {
        // The current list is captured before it is replaced, so the diff can compare the old and
        // new lists.
        val oldItems = citiesAdapter.items
        when (model) {
            is ViewModel.Loading -> {
                val items = listOf(
                    FavoriteItemModel.Title(isEmpty = true),
                    FavoriteItemModel.Loading,
                )
                citiesAdapter.items = items
                // Equality decides both identity and content. A city whose model changed in any
                // way is therefore reported as a removal plus an insertion, not a change. If the
                // Title values compare equal, going from the initial list to this one only inserts
                // the Loading row.
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldItems.size
                    override fun getNewListSize(): Int = items.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return oldItems[oldItemPosition] == items[newItemPosition]
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return oldItems[oldItemPosition] == items[newItemPosition]
                    }
                }).dispatchUpdatesTo(citiesAdapter)
            }
            is ViewModel.Content -> {
                val list = model.items
                // With no cities the title is flagged empty and a Description follows it, giving
                // [Title(isEmpty = true), Description]. With two cities the result is
                // [Title(isEmpty = false), city1, city2].
                val header = listOf(FavoriteItemModel.Title(isEmpty = list.isEmpty()))
                val headerDescription = if (list.isEmpty()) header + FavoriteItemModel.Description else header
                val items: List<Any> = if (list.isNotEmpty()) headerDescription + list else headerDescription
                citiesAdapter.items = items
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldItems.size
                    override fun getNewListSize(): Int = items.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return oldItems[oldItemPosition] == items[newItemPosition]
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return oldItems[oldItemPosition] == items[newItemPosition]
                    }
                }).dispatchUpdatesTo(citiesAdapter)
            }
        }
    }

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    /**
     * Removes the decoration added in onViewCreated and detaches the adapter before the view goes
     * away. The adapter is a fragment field and outlives the view, so this stops it from keeping a
     * reference to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        cities.removeItemDecorationAt(0)
        cities.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = cities
        val context = recycler.context
        // The column count comes from a resource, so it can differ between configurations.
        val manager = GridLayoutManager(context, recycler.resources.getInteger(R.integer.hl_fav_city_span))
        // For example, with a span count of 2 the title takes both columns and two city cards sit
        // side by side. An item of any other type throws.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (citiesAdapter.items[position]) {
                    is FavoriteItemModel.CityItem -> 1
                    is FavoriteItemModel.Title,
                    is FavoriteItemModel.Description,
                    is FavoriteItemModel.Loading,
                    -> manager.spanCount
                    else -> throw IllegalArgumentException("Unsupported model type: ${citiesAdapter.items[position]::class.java.simpleName}")
                }
            }
        }
        recycler.layoutManager = manager
        recycler.adapter = citiesAdapter

        val decoration = object : GridItemDecoration(context, 8) {}
        recycler.addItemDecoration(decoration)
    }

    /**
     * The snapshot must be a FavoritesFeatureComponent, or the cast throws. It is handed to the
     * delegate as forcedValue.
     */
    override fun restoreStateFromSnapshot(snapshot: Any) {
        nonConfigurationInstanceDelegate.forcedValue = snapshot as FavoritesFeatureComponent
    }

    /**
     * Reads component through the delegate, so the snapshot is the same component the presenter
     * came from.
     */
    override fun takeSnapshot(): Any = component

    override fun viewActionsObservable(): Observable<ViewAction> {
        // Clicks made while nothing is subscribed are dropped by the PublishRelay.
        return citiesAdapter.clicksRelay.map { ViewAction.CityClicked(it.city) }
    }
}
