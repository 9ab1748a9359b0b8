/*
 * Backs the favorites list with a mixed model list that always starts with a Title row. The Title
 * is followed by a Loading row, a Description row when there are no cities, or city rows.
 * Delegates registered in init choose a view for each model. Only city rows receive clicksRelay,
 * whose clicks observeClicks exposes. bindToLoading and bindTo replace the list and dispatch
 * DiffUtil changes computed from model equality. spanSize lets a grid give every non-city row the
 * full width.
 */
package com.calbelor.ui.screen.favorite

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.favorite.item.FavoriteCityItemView
import com.calbelor.ui.screen.favorite.item.FavoriteDescriptionItemView
import com.calbelor.ui.screen.favorite.item.FavoriteItemModel
import com.calbelor.ui.screen.favorite.item.FavoriteProgressItemView
import com.calbelor.ui.screen.favorite.item.FavoriteTitleItemView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class FavoritesAdapter : ListDelegationAdapter<List<Any>>() {

    val clicksRelay = PublishRelay.create<FavoriteItemModel.CityItem>()

    init {
        // Stable ids come from getItemId: the title is 0, the description is 1, a city uses its
        // city.id, and anything else, including Loading, gets -1.
        setHasStableIds(true)
        delegatesManager.run {
            addDelegate(TitleDelegate())
            addDelegate(DescriptionDelegate())
            addDelegate(LoadingDelegate())
            addDelegate(ItemDelegate(clicksRelay))
        }
        // Until a bind call arrives, the list shows only an empty-state title.
        items = listOf(FavoriteItemModel.Title(true))
    }

    override fun getItemId(position: Int): Long {
        return when (val model = items[position]) {
            is FavoriteItemModel.Title -> 0L
            is FavoriteItemModel.Description -> 1L
            is FavoriteItemModel.CityItem -> model.city.id
            else -> -1L
        }
    }

    /**
     * With spanCount 2, city rows take 1 span, so two share a row, while title, description and
     * loading rows take both; any other model type throws.
     */
    fun spanSize(position: Int, spanCount: Int): Int {
        return when (items[position]) {
            is FavoriteItemModel.CityItem -> 1
            is FavoriteItemModel.Title,
            is FavoriteItemModel.Description,
            is FavoriteItemModel.Loading -> spanCount
            else -> throw IllegalArgumentException("Unsupported model type: ${items[position].javaClass.simpleName}")
        }
    }

    fun bindToLoading() {
        // The old list reference is kept before reassignment so the diff can compare both lists.
        val oldItems = items
        items = listOf(
            FavoriteItemModel.Title(isEmpty = true),
            FavoriteItemModel.Loading
        )
        val newItems = items

        // Both callbacks use plain equality, so a city whose data changed is treated as a removed
        // and an inserted item rather than an updated one.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        })
            .dispatchUpdatesTo(this)
    }

    fun bindTo(items: List<FavoriteItemModel>) {
        val oldItems = this.items
        this.items = mutableListOf<FavoriteItemModel>().apply {
            // For an empty input the list becomes Title(true) followed by Description; for two
            // cities it becomes Title(false), city1, city2, with no Loading row.
            add(FavoriteItemModel.Title(isEmpty = items.isEmpty()))

            if (items.isEmpty()) {
                add(FavoriteItemModel.Description)
            }
            addAll(items)
        }
        val newItems = this.items

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        })
            .dispatchUpdatesTo(this)
    }

    fun observeClicks(): Observable<FavoriteItemModel.CityItem> = clicksRelay

    /**
     * Delegates are kept private to the adapter; only ItemDelegate is given the click relay, so
     * title, description and loading rows emit no clicks.
     */
    private companion object {

        class TitleDelegate : BaseAdapterDelegate<FavoriteItemModel.Title, FavoriteTitleItemView>() {
            override fun createView(parent: ViewGroup): FavoriteTitleItemView = FavoriteTitleItemView.create(parent)

            override fun isForViewType(item: Any): Boolean = item is FavoriteItemModel.Title
        }

        class LoadingDelegate : BaseAdapterDelegate<FavoriteItemModel.Loading, FavoriteProgressItemView>() {
            override fun createView(parent: ViewGroup): FavoriteProgressItemView = FavoriteProgressItemView.create(parent)

            /**
             * Loading and Description are single object instances, so they are matched by
             * equality, while Title and CityItem are matched by type.
             */
            override fun isForViewType(item: Any): Boolean = item == FavoriteItemModel.Loading
        }

        class DescriptionDelegate : BaseAdapterDelegate<FavoriteItemModel.Description, FavoriteDescriptionItemView>() {
            override fun createView(parent: ViewGroup): FavoriteDescriptionItemView = FavoriteDescriptionItemView.create(parent)

            override fun isForViewType(item: Any): Boolean = item == FavoriteItemModel.Description
        }

        class ItemDelegate(clickRelay: PublishRelay<FavoriteItemModel.CityItem>) :
            BaseAdapterDelegate<FavoriteItemModel.CityItem, FavoriteCityItemView>(clickRelay) {

            override fun createView(parent: ViewGroup): FavoriteCityItemView = FavoriteCityItemView.create(parent)

            override fun isForViewType(item: Any): Boolean = item is FavoriteItemModel.CityItem
        }
    }
}
