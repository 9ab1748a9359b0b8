/*
 * Data passed to a dialog with two buttons: title, optional message resource or text, button
 * labels, and one click listener per button.
 */
package com.calbelor.ui.dialog

import android.view.View
import androidx.annotation.StringRes

data class TwoButtonDialogContent(
  val title: Int,
  val message: Int? = null,
  @StringRes val firstBtnTxtId: Int,
  @StringRes val secondBtnTxtId: Int,
  val firstBtnClickListener: View.OnClickListener,
  val secondBtnClickListener: View.OnClickListener,
  val messageText: String? = null
)
