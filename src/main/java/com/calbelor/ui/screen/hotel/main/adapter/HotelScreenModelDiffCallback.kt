/*
 * Tells DiffUtil how to match hotel screen rows between two list snapshots. A row keeps its
 * identity when the old and new entries belong to the same segment model family. Its content
 * counts as unchanged only when both positions hold the very same object. A null list counts as
 * empty, so a first load becomes a plain set of inserts.
 */
package com.calbelor.ui.screen.hotel.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calbelor.ui.screen.hotel.main.model.ErrorModel
import com.calbelor.ui.screen.hotel.main.model.LoadingModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.hotel.HotelAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.amenities.room.RoomAmenitiesModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerModel
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationModel
import com.calbelor.ui.screen.hotel.main.segment.ratings.RatingsModel
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsModel
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel

class HotelScreenModelDiffCallback(
    val oldModels: List<Any>?,
    val newModels: List<Any>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldModels?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newModels?.size ?: 0
    }

    override fun areContentsTheSame(oldModelPosition: Int, newModelPosition: Int): Boolean {
        if (oldModels == null || newModels == null) return false
        // This uses reference equality, so a new model instance with equal fields still counts as
        // changed and its row is rebound. Reusing the same object is the only way to skip a
        // rebind.
        return oldModels[oldModelPosition] === newModels[newModelPosition]
    }

    override fun areItemsTheSame(oldModelPosition: Int, newModelPosition: Int): Boolean {
        if (oldModels == null || newModels == null) return false
        // Rows are matched by model family only. A move from one subtype of RatingsModel to
        // another counts as the same item, so DiffUtil reports a change rather than a removal plus
        // an insert. Only the old entry's type is checked, and any type not listed throws. A new
        // segment type must be added here as well as in the adapter.
        return when (val oldModel = oldModels[oldModelPosition]) {
            is HotelBannerModel -> newModels[newModelPosition] is HotelBannerModel
            is BestOfferModel -> newModels[newModelPosition] is BestOfferModel
            is SuggestionsModel -> newModels[newModelPosition] is SuggestionsModel
            is HotelAmenitiesModel -> newModels[newModelPosition] is HotelAmenitiesModel
            is RoomAmenitiesModel -> newModels[newModelPosition] is RoomAmenitiesModel
            is HotelInfoModel -> newModels[newModelPosition] is HotelInfoModel
            is HotelLocationModel -> newModels[newModelPosition] is HotelLocationModel
            is RatingsModel -> newModels[newModelPosition] is RatingsModel
            is ReviewsModel -> newModels[newModelPosition] is ReviewsModel
            is LoadingModel -> newModels[newModelPosition] is LoadingModel
            is ErrorModel -> newModels[newModelPosition] is ErrorModel
            else -> throw IllegalArgumentException("Unsupported model type: ${oldModel.javaClass.simpleName}")
        }
    }
}
