/*
 * Moves the view so its top sits offsetTop pixels below layoutTop and its left returns to
 * layoutLeft.
 */
package com.calbelor.ui.screen.hotel.main.view

import android.view.View

class ViewOffsetHelper(
    val view: View
) {

    var layoutTop = 0
    var layoutLeft = 0
    var offsetTop = 0

    fun updateOffsets() {
        view.offsetTopAndBottom(offsetTop - (view.top - layoutTop))
        view.offsetLeftAndRight(0 - (view.left - layoutLeft))
    }
}
