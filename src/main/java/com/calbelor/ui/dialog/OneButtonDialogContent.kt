/*
 * Holds string resource ids and a click listener for a single-button dialog.
 */
package com.calbelor.ui.dialog

import android.view.View
import androidx.annotation.StringRes

data class OneButtonDialogContent(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val btn: Int,
    val clickListener: View.OnClickListener
)
