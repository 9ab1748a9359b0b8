/*
 * Applies a show/hide value to the delegate's button, but only once the delegate reports that the
 * button is configured.
 */
package com.calbelor.ui.screen.hotel.main

import android.view.View
import io.reactivex.functions.Consumer

class ShowHideConsumer(
    private val mainActionDelegate: MainActionDelegate,
) : Consumer<Any> {

    override fun accept(toggle: Any) {
        // Any non-Boolean value throws ClassCastException here.
        toggle as Boolean
        with(mainActionDelegate) {
            if (isMainActionConfigured) {
                button.visibility = if (toggle) View.VISIBLE else View.GONE
            }
        }
    }
}
