/*
 * Holds a read-only text and a boolean flag, both set when it is built.
 */
package com.calbelor.ui.screen.hotel.map.poi

/**
 * Not a data class, so instances with equal fields still compare unequal.
 */
class HeaderListItem(
    val text: String,
    val isFirst: Boolean
)
