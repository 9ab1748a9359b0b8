/*
 * Click handler for dialog buttons: drops clicks that Dialogs.DIALOG_CLICK_PREVENTER flags, else
 * dismisses the weakly held dialog, set after creation, then runs callback; with no dialog set,
 * only callback runs.
 */
package com.calbelor.ui.dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calbelor.ui.Dialogs
import java.lang.ref.WeakReference
import timber.log.Timber

class OnDismissDialogListener(val callback: () -> Unit = {}) : View.OnClickListener {

    private var dialogRef: WeakReference<AlertDialog>? = null

    override fun onClick(v: View) {
        if (Dialogs.DIALOG_CLICK_PREVENTER.preventDoubleClick()) {
            Timber.d("Click prevented")
            return
        }
        dialogRef?.get()?.dismiss()
        callback()
    }

    fun setDialog(dialog: AlertDialog) {
        this.dialogRef = WeakReference(dialog)
    }
}
