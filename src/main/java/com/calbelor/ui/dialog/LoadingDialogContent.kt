/*
 * Carries the string resource id shown as the loading dialog's message.
 */
package com.calbelor.ui.dialog

data class LoadingDialogContent(
        val message: Int
)
