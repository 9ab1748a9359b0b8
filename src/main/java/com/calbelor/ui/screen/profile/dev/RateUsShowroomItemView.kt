/*
 * A bare View subclass adding only an empty companion object.
 */
package com.calbelor.ui.screen.profile.dev

import android.content.Context
import android.view.View

class RateUsShowroomItemView(context: Context) : View(context) {

    companion object
}
