/*
 * Wraps an already-built AlertDialog in a retained DialogFragment: create stores the dialog and an
 * optional cancel callback, onCreateDialog returns that same instance, and onCancel forwards
 * cancellation to the callback.
 */
package com.calbelor.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class AlertDialogFragment : DialogFragment() {

    private lateinit var dialog: AlertDialog
    private var onCancelListener: (() -> Unit)? = null
    var dismissOnShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained so the dialog and callback survive configuration changes, because they live
        // only in fields.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = dialog

    /**
     * Clearing the dismiss message while retained stops view teardown from sending a dismissal
     * back to the fragment.
     */
    override fun onDestroyView() {
        (dialog.takeIf { retainInstance })?.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // With dismissOnShow set, the fragment closes itself on every resume, right after the
        // dialog appears.
        if (dismissOnShow)
            dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelListener?.invoke()
    }

    companion object {

        fun create(dialog: AlertDialog, onCancelListener: (() -> Unit)? = null): AlertDialogFragment =
            AlertDialogFragment()
                .also { it.dialog = dialog }
                .also { it.onCancelListener = onCancelListener }
    }

}
