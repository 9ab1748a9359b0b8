/*
 * Chooses the title, message and button text for a one-button error dialog from a request error,
 * and passes the click listener through unchanged. Only an error of kind NETWORK gets the network
 * texts with a plain OK button. A null error and every other kind share the server title, message
 * and button.
 */
package com.calbelor.ui.dialog.error

import android.view.View
import com.calbelor.api.error.ApiRequestError
import com.calbelor.core.R
import com.calbelor.ui.dialog.OneButtonDialogContent

object NetworkErrorDialogContentFactory {
    fun getDialogContent(error: ApiRequestError?, onButtonClickListener: View.OnClickListener): OneButtonDialogContent {
        if (error == null) {
            return OneButtonDialogContent(
                R.string.hl_error_title_server, R.string.hl_error_message_server, R.string.hl_error_btn_server,
                onButtonClickListener
            )
        } else {
            if (error.kind == ApiRequestError.Kind.NETWORK) {
                return OneButtonDialogContent(
                    R.string.hl_error_title_network, R.string.hl_error_message_network, R.string.hl_dialog_ok,
                    onButtonClickListener
                )
            } else {
                return OneButtonDialogContent(
                    R.string.hl_error_title_server, R.string.hl_error_message_server, R.string.hl_error_btn_server,
                    onButtonClickListener
                )
            }
        }
    }
}
