/*
 * Each constant passes its key and default to the constructor, fixing them as its
 * RemoteConfigParam properties. Because defaultValue is typed Any?, the type of each default shows
 * only in its literal.
 */
package com.calbelor.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfigParam

/**
 * The hotels' remote config values. Keys and defaults are those of com.calbelor.config.RemoteConfigRepository.
 */
enum class HlRemoteConfigParam(
    override val key: String,
    override val defaultValue: Any?
) : RemoteConfigParam {
    HOTELS_BED_TYPES("hotels_bedtypes", "disabled"),
    /**
     * Its default is the Int 0, while nine of the other ten defaults are strings or booleans.
     */
    A_B_AVUXI_LOWEST_RATING("android_hotels_avuxi_lowest_rating", 0),
    REVIEW_DIALOG("android_app_review_dialog", "off"),
    REVIEW_CONTROL("android_app_review_control", "buttons"),
    REVIEW_EMOJI("android_app_review_emoji", "stars"),
    REVIEW_CONFIRM("android_app_review_confirm", false),
    HOTELS_PROMO_BANNER_ID("hotels_promo_banner_2018_id", ""),
    HOTELS_PROMO_BANNER_IMAGE("hotels_promo_banner_2018_img", ""),
    HOTELS_PROMO_BANNER_URL("hotels_promo_banner_2018_url", ""),
    /**
     * The only Double default among these entries.
     */
    HOTELS_PROMO_BANNER_ASPECT("hotels_promo_banner_2018_aspect", 4.1566),
    MONETIZATION_SOLD_OUT_HOTEL_DOWNGRADE_ENABLED("monetization_sold_out_hotel_downgrade_enabled", false)
}
