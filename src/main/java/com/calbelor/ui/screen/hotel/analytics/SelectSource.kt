package com.calbelor.ui.screen.hotel.analytics

/**
 * The screen an offer was selected on, as the analytics report it.
 */
enum class SelectSource {
    HOTEL,
    OFFERS,
    REVIEW
}
