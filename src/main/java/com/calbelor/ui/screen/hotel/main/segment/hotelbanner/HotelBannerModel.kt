/*
 * The banner state for a hotel: either its image, link and aspect ratio, or nothing to show.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelbanner

sealed class HotelBannerModel {
    data class Content(
        val hotelId: Int,
        val bannerImage: String,
        val bannerUrl: String,
        val bannerAspectRatio: Float
    ) : HotelBannerModel()
    object Empty : HotelBannerModel()
}
