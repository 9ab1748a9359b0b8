/*
 * Shows hotel-name search results in a RecyclerView, where a String entry becomes a title row and
 * each SearchItem becomes a result row. Each row type has its own delegate, picked per item by
 * type. The result rows' delegate is handed clicksRelay, so item events surface on the adapter.
 */
package com.calbelor.ui.screen.filters.name.picker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerViewModel
import com.calbelor.ui.screen.filters.name.picker.item.HotelNameItemView
import com.calbelor.ui.screen.filters.name.picker.item.HotelNameTitleItemView
import com.calbelor.ui.view.recycler.delegate.BaseAdapterDelegate
import com.jakewharton.rxrelay2.PublishRelay

class HotelNameSearchAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Created once per adapter and shared with ItemDelegate; as a PublishRelay it replays nothing,
     * so subscribers see only events after they subscribe.
     */
    val clicksRelay: PublishRelay<HotelNamePickerViewModel.Search.SearchItem> = PublishRelay.create()

    init {
        // The String and SearchItem checks never overlap, so the order of registration does not
        // decide which delegate handles an item.
        delegatesManager.addDelegate(ItemDelegate(clicksRelay))
        delegatesManager.addDelegate(TitleDelegate())
        // This must run before any observer registers, which holds during construction; an item
        // with id 42 then gets id 42L, while the title, a null id or a non-SearchItem gets 0.
        setHasStableIds(true)
    }

    // Position 0 holds the title; the search items follow it in the same list.
    override fun getItemId(position: Int): Long =
        if (position == 0) 0L else (items[position] as? HotelNamePickerViewModel.Search.SearchItem)?.id?.toLong()
                ?: 0L

    companion object {

        internal class TitleDelegate : BaseAdapterDelegate<String, HotelNameTitleItemView>() {

            override fun isForViewType(item: Any) = item is String

            override fun createView(parent: ViewGroup): HotelNameTitleItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // attachToRoot is false because the RecyclerView attaches the row itself; the cast
                // requires the layout's root to be a HotelNameTitleItemView.
                return inflater.inflate(R.layout.hl_view_hotel_name_title, parent, false) as HotelNameTitleItemView
            }
        }

        /**
         * The relay is passed on to BaseAdapterDelegate, the only link between result rows and
         * clicksRelay.
         */
        internal class ItemDelegate(clickRelay: PublishRelay<HotelNamePickerViewModel.Search.SearchItem>) :
            BaseAdapterDelegate<HotelNamePickerViewModel.Search.SearchItem, HotelNameItemView>(clickRelay) {

            override fun isForViewType(item: Any) = item is HotelNamePickerViewModel.Search.SearchItem

            override fun createView(parent: ViewGroup): HotelNameItemView {
                val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                return inflater.inflate(R.layout.hl_hotel_name_list_item, parent, false) as HotelNameItemView
            }
        }
    }
}
