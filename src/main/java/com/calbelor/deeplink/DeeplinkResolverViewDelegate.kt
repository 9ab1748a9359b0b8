/*
 * Bridges deeplink resolution to the screen: it exposes a relay of Uris as its data stream, shows
 * a toast when resolving fails, and shows or hides a loading dialog while a location is being
 * determined. The loading dialog lives in a fragment found by a fixed tag, so later calls can
 * locate it again. All UI methods return early and do nothing until `activity` is set.
 */
package com.calbelor.deeplink

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.calbelor.R
import com.calbelor.ui.Dialogs
import com.calbelor.ui.fragment.AlertDialogFragment
import com.jakewharton.rxrelay2.PublishRelay

class DeeplinkResolverViewDelegate(
    val deeplinkResolverPresenter: DeeplinkResolverPresenter,
) : DeeplinkResolverView {
    /**
     * A publish relay only passes on Uris emitted after a subscriber attaches, so earlier values
     * are not replayed.
     */
    override val dataStream: PublishRelay<Uri> = PublishRelay.create()

    var activity: FragmentActivity? = null

    override fun showDeeplinkResolveError() {
        val safeActivity = activity ?: return
        Toast.makeText(
            safeActivity.applicationContext,
            safeActivity.getString(R.string.hl_deeplink_resolve_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showLocationDetermining(show: Boolean) {
        val safeActivity = activity ?: return
        // Looking the fragment up by tag means a repeated show request while one exists adds no
        // second dialog.
        val loadingFragment = safeActivity.supportFragmentManager
            .findFragmentByTag(DESTINATION_LOADING_DIALOG_TAG) as AlertDialogFragment?
        if (show && loadingFragment == null) {
            val dialog = AlertDialog.Builder(safeActivity).apply {
                val inflater = safeActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.hl_dialog_loading, null)
                view.findViewById<TextView>(R.id.message)!!.setText(R.string.hl_destination_loading_dialog_message)
                setView(view)
            }.create().apply {
                // Keeps the user from dismissing the loading dialog by tapping outside it.
                setCanceledOnTouchOutside(false)
            }
            val fragment = AlertDialogFragment.create(dialog)
            Dialogs.show(fragment, safeActivity.supportFragmentManager, DESTINATION_LOADING_DIALOG_TAG)
            // Flushes pending fragment transactions so a call right after this one can already
            // find the fragment by its tag.
            safeActivity.supportFragmentManager.executePendingTransactions()
        } else if (!show) {
            // Hiding when no loading fragment exists does nothing.
            loadingFragment?.let { fragment ->
                if (fragment.dialog?.isShowing == true) {
                    fragment.dismiss()
                } else {
                    // Dialog not shown yet: let the fragment dismiss itself once it appears
                    fragment.dismissOnShow = true
                }
            }
        }
    }

    companion object {
        const val DESTINATION_LOADING_DIALOG_TAG = "destination loading dialog"
    }
}
