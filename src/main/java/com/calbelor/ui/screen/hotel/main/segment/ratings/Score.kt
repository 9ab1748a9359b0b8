/*
 * One highlight row: a sentiment score value and its category name.
 */
package com.calbelor.ui.screen.hotel.main.segment.ratings

data class Score(val value: Int, val text: String)
