/*
 * Wraps one hint text, which HotelLocationModel holds as an optional field.
 */
package com.calbelor.ui.screen.hotel.main.segment.location

data class HotelHintModel(val text: String)
