/*
 * Turns a HotelScreenModel into the ordered list of segment models that a RecyclerView shows, with
 * one adapter delegate per segment type. Delegates that emit user actions share the screenActions
 * relay. setData builds a fresh list, swaps it into items, and then lets DiffUtil with
 * HotelScreenModelDiffCallback send only the changed rows to the adapter.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import androidx.recyclerview.widget.DiffUtil
import cyvatix.common.navigation.addNotNull
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.jakewharton.rxrelay2.PublishRelay

class HotelScreenAdapter(
    screenActions: PublishRelay<Any>
) : ListDelegationAdapter<List<Any>>() {

    /**
     * For each item, the delegates manager looks for a delegate that accepts that item. Any model
     * type that setData puts into items, including ErrorModel, therefore needs a matching delegate
     * here.
     */
    init {
        delegatesManager.apply {
            addDelegate(HotelModelAdapterDelegates.HotelBannerDelegate(screenActions))
            addDelegate(HotelModelAdapterDelegates.BestOfferDelegate(screenActions))
            addDelegate(HotelModelAdapterDelegates.HotelLocationDelegate(screenActions))
            addDelegate(HotelModelAdapterDelegates.HotelRatingsDelegate())
            addDelegate(HotelModelAdapterDelegates.ReviewsDelegate(screenActions))
            addDelegate(HotelModelAdapterDelegates.HotelInfoDelegate())
            addDelegate(HotelModelAdapterDelegates.RoomAmenitiesDelegate())
            addDelegate(HotelModelAdapterDelegates.HotelAmenitiesDelegate())
            addDelegate(HotelModelAdapterDelegates.SuggestionsDelegate(screenActions))
            addDelegate(HotelModelAdapterDelegates.LoadingDelegate())
            addDelegate(HotelModelAdapterDelegates.ErrorDelegate(screenActions))
        }
    }

    fun setData(model: HotelScreenModel) {
        when (model) {
            is HotelScreenModel.BasicContent -> {
                // The current list is captured before items is replaced so that DiffUtil can
                // compare the two snapshots. It is null before the first call, and the diff
                // callback treats a null list as empty.
                val oldItems = items
                val newItems = mutableListOf<Any>()
                // takeUnless turns an Error best offer into null before it reaches addNotNull, so
                // basic content never shows the best offer's error state.
                newItems.addNotNull(model.bestOfferModel.takeUnless { it == BestOfferModel.Error })
                newItems.add(model.hotelLocationModel)
                newItems.add(model.loadingStateModel)
                // Items is assigned before the diff is dispatched. The notify calls that follow
                // rebind rows, and those rebinds must read the new list rather than the old one.
                items = newItems
                DiffUtil
                    .calculateDiff(HotelScreenModelDiffCallback(oldItems, newItems))
                    .dispatchUpdatesTo(this)
            }
            is HotelScreenModel.FullContent -> {
                val oldItems = items
                val newItems = mutableListOf<Any>()
                newItems.addNotNull(model.hotelBannerModel.takeUnless { it is HotelBannerModel.Empty })
                newItems.addNotNull(model.bestOfferModel)
                newItems.addNotNull(model.hotelLocationModel)
                // If any one of these three states is present, every later segment is replaced by
                // a single ErrorModel row. For example, reviews in Error with ratings loaded gives
                // banner, best offer, location and then ErrorModel.
                if (model.ratingsModel is RatingsModel.Loading ||
                    model.reviewsModel is ReviewsModel.Error ||
                    model.suggestionsModel is SuggestionsModel.Error
                ) {
                    newItems.addNotNull(ErrorModel)
                } else {
                    // In the normal branch, each segment in its Empty state is left out entirely,
                    // so the list holds only segments that have something to show.
                    newItems.addNotNull(model.ratingsModel.takeUnless { it is RatingsModel.Empty })
                    newItems.addNotNull(model.reviewsModel.takeUnless { it is ReviewsModel.Empty })
                    newItems.addNotNull(model.hotelInfoModel.takeUnless { it is HotelInfoModel.Empty })
                    newItems.addNotNull(model.roomAmenitiesModel.takeUnless { it is RoomAmenitiesModel.Empty })
                    newItems.addNotNull(model.hotelAmenitiesModel.takeUnless { it is HotelAmenitiesModel.Empty })
                    newItems.addNotNull(model.suggestionsModel.takeUnless { it is SuggestionsModel.Empty || it is SuggestionsModel.Error })
                }
                items = newItems
                // Each time, the diff runs over the whole list. Rows whose model object did not
                // change keep their views, and the rest are rebound, inserted or removed.
                DiffUtil
                    .calculateDiff(HotelScreenModelDiffCallback(oldItems, newItems))
                    .dispatchUpdatesTo(this)
            }
            // The fragment shows the loading state itself and never hands it to the adapter.
            HotelScreenModel.Loading -> Unit
        }
    }
}
