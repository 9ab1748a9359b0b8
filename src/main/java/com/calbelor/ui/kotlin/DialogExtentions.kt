/*
 * Lets a fragment describe an alert dialog through a DialogBuilder lambda, then wraps the built
 * dialog in an AlertDialogFragment and adds it through the fragment's manager in an immediate
 * commit.
 */
package com.calbelor.ui.kotlin

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calbelor.ui.fragment.AlertDialogFragment

import timber.log.Timber

fun Fragment.showDialog(
        tag: String? = null,
        func: DialogBuilder.() -> Unit
) {
    // Nothing is built or shown when the fragment has no activity, and nothing is shown when it
    // has no fragment manager.
    activity?.apply {
        val dialogBuilder = AlertDialog.Builder(this)
        val builder = DialogBuilder(dialogBuilder)
        builder.apply(func)

        val dialog = builder.create()
        val fragment = AlertDialogFragment.create(dialog)
        this@showDialog.fragmentManager?.let {
            show(fragment, it, tag)
        }
    }
}

private fun show(
        dialog: DialogFragment,
        supportFragmentManager: FragmentManager,
        tag: String?
) {
    val ft = supportFragmentManager.beginTransaction()
    ft.add(dialog, tag)

    // The commit runs synchronously and allows state loss; any exception is only logged, so the
    // caller gets no signal that the dialog did not open.
    try {
        ft.commitNowAllowingStateLoss()
    } catch (e: Exception) {
        Timber.d("Cant open dialog %s", dialog.javaClass.simpleName)
    }
}
