/*
 * Integer width and height pair; only height can be reassigned.
 */
package com.calbelor.ui.utils

data class Size(val width: Int, var height: Int)
