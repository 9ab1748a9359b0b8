/*
 * Shows the favorites screen as a RecyclerView list that mixes four row kinds: a title, an
 * empty-state description, a loading indicator and city cards. Each model type is matched by
 * exactly one delegate, which inflates the layout for that row. Stable ids are derived from the
 * model in each position. Clicks on city cards flow out through clicksRelay, which the
 * ItemDelegate receives when it is built.
 */
package com.calbelor.feature.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.feature.favorites.item.FavoriteCityItemView
import com.calbelor.feature.favorites.item.FavoriteDescriptionItemView
import com.calbelor.feature.favorites.item.FavoriteItemModel
import com.calbelor.feature.favorites.item.FavoriteProgressItemView
import com.calbelor.feature.favorites.item.FavoriteTitleItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay

internal class FavoritesAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * A PublishRelay has no terminal events and no replay, so a click reaches only the subscribers
     * attached at that moment.
     */
    val clicksRelay: PublishRelay<FavoriteItemModel.CityItem> = PublishRelay.create()

    init {
        // Stable ids must be enabled before the adapter is attached to a RecyclerView, which is
        // why this runs in init. getItemId below supplies them.
        setHasStableIds(true)
        // The delegates manager checks each item against the isForViewType of every delegate. An
        // item that no delegate accepts has no view type.
        delegatesManager.apply {
            addDelegate(TitleDelegate())
            addDelegate(DescriptionDelegate())
            addDelegate(LoadingDelegate())
            addDelegate(ItemDelegate(clicksRelay))
        }
        // Until the first bindTo, the list holds only an empty-state title, so the screen is never
        // blank.
        items = listOf(FavoriteItemModel.Title(isEmpty = true))
    }

    /**
     * Title is always 0 and Description is always 1. A CityItem takes the id of its city, so the
     * same city keeps its id when it moves in the list. Loading, and any other type, falls to -1.
     */
    override fun getItemId(position: Int): Long {
        return when (val model = items[position]) {
            is FavoriteItemModel.Title -> 0L
            is FavoriteItemModel.Description -> 1L
            is FavoriteItemModel.CityItem -> model.city.id.toLong()
            else -> -1L
        }
    }

    companion object {

        /**
         * Inflates the title row and casts the root to FavoriteTitleItemView. The layout root must
         * be that view class, otherwise the cast throws.
         */
        class TitleDelegate : BaseAdapterDelegate<FavoriteItemModel.Title, FavoriteTitleItemView>() {

            override fun createView(parent: ViewGroup): FavoriteTitleItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(
                    R.layout.hl_view_favorites_title_item,
                    parent,
                    false
                ) as FavoriteTitleItemView
            }

            override fun isForViewType(item: Any): Boolean {
                return item is FavoriteItemModel.Title
            }
        }

        class DescriptionDelegate : BaseAdapterDelegate<FavoriteItemModel.Description, FavoriteDescriptionItemView>() {

            override fun createView(parent: ViewGroup): FavoriteDescriptionItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(
                    R.layout.hl_view_favorites_description_item,
                    parent,
                    false
                ) as FavoriteDescriptionItemView
            }

            override fun isForViewType(item: Any): Boolean {
                // Matches by equality with the single Description value rather than by type check.
                return item == FavoriteItemModel.Description
            }
        }

        class LoadingDelegate : BaseAdapterDelegate<FavoriteItemModel.Loading, FavoriteProgressItemView>() {

            override fun createView(parent: ViewGroup): FavoriteProgressItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(
                    R.layout.hl_view_favorites_loading_item,
                    parent,
                    false
                ) as FavoriteProgressItemView
            }

            override fun isForViewType(item: Any): Boolean {
                // Matches by equality with the single Loading value, the same way as
                // DescriptionDelegate.
                return item == FavoriteItemModel.Loading
            }
        }

        /**
         * The only delegate given the click relay. It passes the relay on to BaseAdapterDelegate.
         */
        class ItemDelegate(
            clickRelay: PublishRelay<FavoriteItemModel.CityItem>
        ) : BaseAdapterDelegate<FavoriteItemModel.CityItem, FavoriteCityItemView>(clickRelay) {

            override fun createView(parent: ViewGroup): FavoriteCityItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(
                    R.layout.hl_view_favorites_item,
                    parent,
                    false
                ) as FavoriteCityItemView
            }

            override fun isForViewType(item: Any): Boolean {
                return item is FavoriteItemModel.CityItem
            }
        }
    }
}
