/*
 * Holds the settings for a two-button dialog built on a MaterialAlertDialogBuilder. createButton
 * binds an optional DialogButtonBuilder to a TextView in an inflated view.
 */
package com.calbelor.ui.kotlin

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calbelor.ui.dialog.OnDismissDialogListener

class DialogBuilder(val baseBuilder: MaterialAlertDialogBuilder) {

    val context: Context = baseBuilder.context

    var title: String? = null
    var message: String = ""

    var firstButtonBuilder: DialogButtonBuilder? = null
    var secondButtonBuilder: DialogButtonBuilder? = null

    /**
     * The button starts GONE and is shown only when a builder is given. A click runs the builder's
     * action first and then the dismiss listener.
     */
    fun createButton(view: View, buttonId: Int, listener: OnDismissDialogListener, builder: DialogButtonBuilder?) = view.findViewById<TextView>(buttonId).apply {
        visibility = View.GONE
        if (builder != null) {
            text = builder.buttonText
            setOnClickListener {
                builder.buttonListener?.invoke()
                listener.onClick(it)
            }
            visibility = View.VISIBLE
        }
    }

}
