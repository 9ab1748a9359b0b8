/*
 * Binds one priced hotel to a map marker layout. It toggles the price, price-group, rating and
 * badge children from the hotel's offers, availability and rating, and picks a background drawable
 * by rating band. Everything is set in one bindTo pass, so each call overwrites the previous
 * bind's visibility and background.
 */
package com.calbelor.ui.screen.search.map.rendering.annotation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.calbelor.R
import com.calbelor.sdk.engine.hasSpecialOffer
import com.calbelor.sdk.engine.hasValidDiscount
import com.calbelor.sdk.model.RoomsAvailability
import com.calbelor.ui.screen.search.map.ResultsMapModel
import com.calbelor.ui.view.PriceGroupView
import com.calbelor.ui.view.RatingScoreView

class HotelWithPriceView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    fun bindTo(data: ResultsMapModel.ViewModel.MapItem.Hotel.HotelWithPrice) {
        findViewById<TextView>(R.id.priceView).apply {
            isVisible = data.hotelData.offers.isNotEmpty()
            text = data.price
        }
        findViewById<PriceGroupView>(R.id.priceGroup).apply {
            // The price group replaces the price only when availability is UNKNOWN and there are
            // no offers; a null priceGroup binds as 0.
            isVisible = data.hotelData.roomsAvailability == RoomsAvailability.UNKNOWN &&
                data.hotelData.offers.isEmpty()
            bindTo(data.hotelData.hotel.priceGroup ?: 0, data.currencySign)
        }
        val rating = data.hotelData.hotel.rating
        findViewById<RatingScoreView>(R.id.ratingView).apply {
            bindTo(rating)
            // The score is hidden for a zero rating, and also for hotels with no offers whose
            // availability is known.
            isVisible = (data.hotelData.offers.isNotEmpty() ||
                data.hotelData.roomsAvailability == RoomsAvailability.UNKNOWN) &&
                data.hotelData.hotel.rating > 0
        }
        var hotelIlluminationIconRes: Int? = null
        // Badge precedence is favorite, then valid discount, then special offer, so at most one
        // badge is chosen.
        if (data.isFavorite) {
            hotelIlluminationIconRes = R.drawable.favorite_marker_badge
        } else if (data.hotelData.minPriceOffer?.hasValidDiscount() == true) {
            hotelIlluminationIconRes = R.drawable.dismount_marker_badge
        } else if (data.hotelData.minPriceOffer?.hasSpecialOffer() == true) {
            hotelIlluminationIconRes = R.drawable.special_offer_marker_badge
        }
        if (hotelIlluminationIconRes != null) {
            findViewById<AppCompatImageView>(R.id.iconView).apply { setImageResource(hotelIlluminationIconRes) }
        }
        // Hidden when no badge applies, so a drawable left from an earlier bind never shows.
        findViewById<AppCompatImageView>(R.id.iconView).apply { isVisible = hotelIlluminationIconRes != null }
        // For example, rating 65 picks the satisfactory background, while a rating below 0 or
        // above 100 throws.
        val backgroundResId = when (rating) {
            0 -> R.drawable.app_hotel_map_without_offers
            in 1..49 -> R.drawable.app_hotel_map_bad_rating
            in 50..69 -> R.drawable.app_hotel_map_satisfactory_rating
            in 70..100 -> R.drawable.app_hotel_map_good_rating
            else -> throw IllegalArgumentException("invalid rating: $rating, should be in [0..100]")
        }
        setBackgroundResource(backgroundResId)
    }
}
