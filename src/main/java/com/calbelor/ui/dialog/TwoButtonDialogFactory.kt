/*
 * Works the same way as the one-button factory: one builder gets a custom title and an inflated
 * two-button body, and createDialog returns the dialog without showing it. The body text comes
 * from either a resource id or plain text. Each button gets its own label and listener from
 * TwoButtonDialogContent.
 */
package com.calbelor.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calbelor.R

class TwoButtonDialogFactory(val context: Context) {

    fun createDialog(content: TwoButtonDialogContent): AlertDialog {
        val builder = AlertDialog.Builder(context)
        setHeader(builder, content.title)
        setContent(builder, content)
        return builder.create()
    }

    private fun setHeader(builder: AlertDialog.Builder, title: Int) {
        val titleTxt = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { service ->
            val inflater = service as LayoutInflater
            val layout = inflater.inflate(R.layout.hl_dialog_title, null)
            // The cast throws a ClassCastException if the root of the title layout is not a
            // TextView.
            layout as TextView
        }
        titleTxt.setText(title)
        builder.setCustomTitle(titleTxt)
    }

    private fun setContent(builder: AlertDialog.Builder, content: TwoButtonDialogContent) {
        val contentLayout = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { service ->
            val inflater = service as LayoutInflater
            inflater.inflate(R.layout.hl_dialog_twobutton, null)
        }
        val msgTxt = contentLayout.findViewById<TextView>(R.id.message)
        // A message resource id takes precedence over plain message text
        val message = content.message
        val messageText = content.messageText
        // If both message and messageText are null, neither branch runs and the message view keeps
        // whatever text the layout defines.
        when {
            message != null -> msgTxt.setText(message.toInt())
            messageText != null -> msgTxt.text = messageText
        }
        val firstBtnTxt = content.firstBtnTxtId
        val secondBtnTxt = content.secondBtnTxtId
        val firstClickListener = content.firstBtnClickListener
        val secondClickListener = content.secondBtnClickListener
        contentLayout.findViewById<TextView>(R.id.first_btn).let {
            it.setText(firstBtnTxt)
            // The factory never calls dismiss, so closing the dialog on a click is left to the
            // listeners passed in.
            it.setOnClickListener(firstClickListener)
        }
        contentLayout.findViewById<TextView>(R.id.second_btn).let {
            it.setText(secondBtnTxt)
            it.setOnClickListener(secondClickListener)
        }
        builder.setView(contentLayout)
    }
}
