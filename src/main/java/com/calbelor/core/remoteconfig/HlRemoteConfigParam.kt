package com.calbelor.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfigParam

/**
 * The parameters the app reads; their defaults are RemoteConfigRepository.defaults.
 */
enum class HlRemoteConfigParam(override val key: String) : RemoteConfigParam {
    HOTELS_BED_TYPES("hotels_bedtypes"),
    A_B_AVUXI_LOWEST_RATING("android_hotels_avuxi_lowest_rating"),
    REVIEW_DIALOG("android_app_review_dialog"),
    REVIEW_CONTROL("android_app_review_control"),
    REVIEW_EMOJI("android_app_review_emoji"),
    REVIEW_CONFIRM("android_app_review_confirm"),
    HOTELS_PROMO_BANNER_ID("hotels_promo_banner_2018_id"),
    HOTELS_PROMO_BANNER_IMAGE("hotels_promo_banner_2018_img"),
    HOTELS_PROMO_BANNER_URL("hotels_promo_banner_2018_url"),
    HOTELS_PROMO_BANNER_ASPECT("hotels_promo_banner_2018_aspect"),
    MONETIZATION_SOLD_OUT_HOTEL_DOWNGRADE_ENABLED("monetization_sold_out_hotel_downgrade_enabled"),
}
