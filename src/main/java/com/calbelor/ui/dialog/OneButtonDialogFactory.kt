/*
 * Builds an AlertDialog with a custom inflated title view and a body that holds a message and a
 * single button, all filled from a OneButtonDialogContent. createDialog runs setHeader and then
 * setContent on one builder, and returns the created dialog without showing it.
 */
package com.calbelor.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calbelor.R

class OneButtonDialogFactory(val context: Context) {
    fun createDialog(content: OneButtonDialogContent): AlertDialog {
        val builder = AlertDialog.Builder(context)
        setHeader(builder, content.title)
        setContent(builder, content)
        return builder.create()
    }

    private fun setHeader(builder: AlertDialog.Builder, title: Int) {
        val titleTxt = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { service ->
            val inflater = service as LayoutInflater
            // The view is inflated with no parent, so the root's layout params from XML are not
            // applied. The root must be a TextView or the cast below throws.
            val layout = inflater.inflate(R.layout.hl_dialog_title, null)
            layout as TextView
        }
        titleTxt.setText(title)
        builder.setCustomTitle(titleTxt)
    }

    private fun setContent(builder: AlertDialog.Builder, content: OneButtonDialogContent) {
        val contentLayout = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let { service ->
            val inflater = service as LayoutInflater
            inflater.inflate(R.layout.hl_dialog_onebutton, null)
        }

        contentLayout.findViewById<TextView>(R.id.message).setText(content.message)
        val button = contentLayout.findViewById<TextView>(R.id.button)
        button.setText(content.btn)
        button.setOnClickListener(content.clickListener)

        builder.setView(contentLayout)
    }
}
