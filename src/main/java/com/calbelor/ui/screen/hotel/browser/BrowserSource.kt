package com.calbelor.ui.screen.hotel.browser

/**
 * Where the agency browser was opened from.
 */
enum class BrowserSource {
    HOTEL,
    OFFERS,
    REVIEW
}
