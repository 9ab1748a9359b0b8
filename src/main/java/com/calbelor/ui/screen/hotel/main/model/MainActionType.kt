package com.calbelor.ui.screen.hotel.main.model

/**
 * The floating main-action button the screen shows, if any.
 */
enum class MainActionType {
    CALL_TO_BOOK_BTN,
    ROOM_SELECT_BTN,
    CHOOSE_ROOM_BTN,
    NONE
}
