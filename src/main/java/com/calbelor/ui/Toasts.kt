package com.calbelor.ui

import android.content.Context
import android.widget.Toast
import com.calbelor.R

/**
 * Short messages that screens show as toasts.
 */
object Toasts {

    fun showAuthSuccessMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_success, Toast.LENGTH_SHORT).show()
    }

    fun showAuthFailedMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_error, Toast.LENGTH_SHORT).show()
    }

    fun showAuthCancelledMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_cancelled, Toast.LENGTH_SHORT).show()
    }
}
