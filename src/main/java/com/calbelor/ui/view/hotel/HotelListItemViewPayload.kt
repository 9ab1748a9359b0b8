/*
 * State added to each bind: selection, photo position, swipe hint.
 */
package com.calbelor.ui.view.hotel

data class HotelListItemViewPayload(val isSelected: Boolean, val photoPosition: Int, val showSwipeHintAnimation: Boolean)
