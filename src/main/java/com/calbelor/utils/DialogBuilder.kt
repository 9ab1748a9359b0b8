/*
 * Gathers a title, a message and up to two button specs. Setters only store values, and nothing
 * reaches the wrapped AlertDialog.Builder until create. create inflates a two-button layout into
 * it, and one OnDismissDialogListener is shared by both buttons and bound to the dialog once it is
 * built.
 */
package com.calbelor.utils

import android.content.Context
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.calbelor.core.R
import com.calbelor.ui.dialog.OnDismissDialogListener

class DialogBuilder(private val baseBuilder: AlertDialog.Builder) {

    private val context = baseBuilder.context
    private var title: String? = null
    /**
     * Empty by default, so the message view is blank when setMessage is never called.
     */
    private var message: String = ""
    private var firstButtonBuilder: DialogButtonBuilder? = null
    private var secondButtonBuilder: DialogButtonBuilder? = null

    fun setTitle(@StringRes id: Int) {
        setTitle(baseBuilder.context.getString(id))
    }

    fun setTitle(text: String) {
        title = text
    }

    fun setMessage(@StringRes id: Int) {
        setMessage(context.getString(id))
    }

    fun setMessage(text: String) {
        message = text
    }

    /**
     * Each call builds a new button spec and replaces any earlier one; the lambda configures the
     * spec before it is stored.
     */
    fun firstButton(func: DialogButtonBuilder.() -> Unit) {
        val buttonBuilder = DialogButtonBuilder(context.resources)
        func(buttonBuilder)
        firstButtonBuilder = buttonBuilder
    }

    fun secondButton(func: DialogButtonBuilder.() -> Unit) {
        val buttonBuilder = DialogButtonBuilder(context.resources)
        func(buttonBuilder)
        secondButtonBuilder = buttonBuilder
    }

    fun create(): AlertDialog {
        // With no title, no custom title view is set, and the base builder keeps its own title
        // state.
        if (title != null) {
            val titleInflater = baseBuilder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            baseBuilder.setCustomTitle((titleInflater.inflate(R.layout.hl_dialog_title, null) as TextView).apply {
                text = title
            })
        }
        val dismissListener = OnDismissDialogListener()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        baseBuilder.setView(inflater.inflate(R.layout.hl_dialog_twobutton, null).apply {
            findViewById<TextView>(R.id.message).text = message
            createButton(R.id.first_btn, dismissListener, firstButtonBuilder)
            createButton(R.id.second_btn, dismissListener, secondButtonBuilder)
        })

        return baseBuilder.create().apply {
            // Clicks can only come once the built dialog is shown, so binding it here happens
            // before any listener.onClick.
            dismissListener.setDialog(this)
        }
    }

    private fun View.createButton(@IdRes id: Int,
                                  listener: OnDismissDialogListener,
                                  builder: DialogButtonBuilder?) =
            findViewById<TextView>(id).apply {
                // Hidden first, so a button with no spec stays GONE. A button with a spec runs its
                // own callback before the shared dismiss listener.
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
