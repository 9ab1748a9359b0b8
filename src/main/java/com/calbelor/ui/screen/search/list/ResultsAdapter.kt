/*
 * Drives the search results list, whose items are mixed models sent to delegates by type: hotel
 * rows, placeholders, group titles and filter cards. Delegates given the shared relay can push
 * actions into it, and it is exposed as an Observable. One looping animator is shared by the
 * shimmer delegates so their placeholders pulse in step. Stable ids come from getItemId, and the
 * hotel delegate's selected id is cleared here with a single-row redraw.
 */
package com.calbelor.ui.screen.search.list

import android.animation.ValueAnimator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.AdjustFilters
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.ClosableDistanceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.DistanceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.GroupTitle
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.PriceFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.PriceFilterPlaceholder
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.RatingFilter
import com.calbelor.ui.screen.search.list.card.ResultsItemDelegates.ToughFilters
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.hotel.stub.HotelListPlaceholderItemDelegate
import com.calbelor.ui.view.hotel.stub.HotelListPlaceholderItemViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class ResultsAdapter : ListDelegationAdapter<List<Any>>() {

    /**
     * Passed to the hotel and closable distance delegates; subscribers read it through
     * observeUiActions.
     */
    val uiActions: PublishRelay<Any> = PublishRelay.create()
    /**
     * Starts as soon as the adapter is built and loops from 0 to 1 every 1500 ms; three delegates
     * share it.
     */
    val shimmerAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        duration = 1_500L
        start()
    }
    val hotelListItemDelegate = HotelListItemDelegate(uiActions)

    fun observeUiActions(): Observable<Any> = uiActions

    init {
        delegatesManager.addDelegate(hotelListItemDelegate)
        delegatesManager.addDelegate(HotelListPlaceholderItemDelegate(shimmerAnimator))
        delegatesManager.addDelegate(GroupTitle())
        delegatesManager.addDelegate(RatingFilter())
        delegatesManager.addDelegate(DistanceFilter())
        delegatesManager.addDelegate(PriceFilter(shimmerAnimator))
        delegatesManager.addDelegate(PriceFilterPlaceholder(shimmerAnimator))
        delegatesManager.addDelegate(ClosableDistanceFilter(uiActions))
        delegatesManager.addDelegate(AdjustFilters())
        delegatesManager.addDelegate(ToughFilters())
        setHasStableIds(true)
    }

    /**
     * Does nothing when no hotel is selected; otherwise it clears the selection and redraws only
     * that hotel's row, if the row is still in the list.
     */
    fun clearSelection() {
        hotelListItemDelegate.selectedHotelId
            ?.let { hotelId ->
                hotelListItemDelegate.selectedHotelId = null
                indexOf(hotelId)
                    ?.also { notifyItemChanged(it) }
            }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemId(position: Int): Long {
        // Hotel rows use the hotel id and titles use the hash of their text. Singleton cards get
        // fixed numbers 1 to 8, and any other model type throws.
        return when (val item = items[position]) {
            is HotelListItemViewModel -> item.hotel.hotel.id.toLong()
            is ResultsItemModel.GroupTitle -> item.title.hashCode().toLong()
            ResultsItemModel.RatingFilter -> 1L
            ResultsItemModel.DistanceFilter -> 2L
            ResultsItemModel.PriceFilter -> 3L
            ResultsItemModel.ClosableDistanceFilter -> 4L
            ResultsItemModel.AdjustFilters -> 5L
            ResultsItemModel.ToughFilters -> 6L
            ResultsItemModel.PriceFilterPlaceholder -> 7L
            HotelListPlaceholderItemViewModel -> 8L
            else -> throw IllegalArgumentException("Unsupported model type: ${item::class.java.simpleName}")
        }
    }

    /**
     * indexOfFirst returns -1 when no hotel row has this id, and that case is turned into null.
     */
    fun indexOf(hotelId: Int): Int? =
        items.indexOfFirst { (it as? HotelListItemViewModel)?.hotel?.hotel?.id == hotelId }
            .takeIf { it != -1 }
}
