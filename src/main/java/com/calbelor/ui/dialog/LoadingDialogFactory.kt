/*
 * Builds an AlertDialog whose whole body is an inflated loading layout. createDialog passes the
 * content's message id and the animate flag to createContent, which inflates the layout, sets the
 * message text and, only when animation is off, reconfigures the progress bar. The resulting view
 * becomes the dialog's custom view.
 */
package com.calbelor.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import com.calbelor.R

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class LoadingDialogFactory(
        private val context: Context
) {

    fun createDialog(content: LoadingDialogContent, animate: Boolean): androidx.appcompat.app.AlertDialog {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setView(createContent(content.message, animate))
        return builder.create()
    }

    private fun createContent(message: Int, animate: Boolean): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflater.inflate(R.layout.hl_dialog_loading, null)

        val messageView = contentView.findViewById<TextView>(R.id.message)
        messageView.setText(message)

        // With animate false the bar is made determinate and given a new indeterminate drawable;
        // with animate true the layout's own bar settings stay untouched.
        if (!animate) {
            val progressBar = contentView.findViewById<MaterialProgressBar>(R.id.gatesListWaiter)
            progressBar.isIndeterminate = false
            progressBar.indeterminateDrawable = IndeterminateCircularProgressDrawable(contentView.context)
        }

        return contentView
    }
}
