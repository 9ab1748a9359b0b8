/*
 * Supplies an Activity on request; the declared result may be null.
 */
package com.calbelor.ui.dialog.rateus

import android.app.Activity

interface ActivityProvider {
    fun get(): Activity?
}
