package com.calbelor.ui.screen.hotel.analytics

/**
 * Which button led to the room selection.
 */
enum class RoomSelectReferrer {
    DEFAULT_OFFER,
    FLOATING_BUTTON
}
