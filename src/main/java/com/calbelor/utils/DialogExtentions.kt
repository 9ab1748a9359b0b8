/*
 * Lets a fragment build an AlertDialog with the DialogBuilder lambda and show it wrapped in an
 * AlertDialogFragment. The fragment is added through the fragment's manager under the given tag.
 */
package com.calbelor.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AlertDialog

import com.calbelor.ui.fragment.AlertDialogFragment

import timber.log.Timber

fun Fragment.showDialog(tag: String? = null, func: DialogBuilder.() -> Unit) {
    // Does nothing when the fragment has no activity; it is also skipped silently when
    // fragmentManager is null.
    activity?.let { activity ->
        val builder = DialogBuilder(AlertDialog.Builder(activity))
        func(builder)
        val dialog = builder.create()
        val fragment = AlertDialogFragment.create(dialog)
        fragmentManager?.let { show(fragment, it, tag) }
    }
}

// Commits immediately, tolerating state loss; failures are only logged.
private fun show(fragment: DialogFragment, manager: FragmentManager, tag: String?) {
    val ft = manager.beginTransaction()
    ft.add(fragment, tag)
    try {
        ft.commitNowAllowingStateLoss()
    } catch (e: Exception) {
        Timber.d("Cant open dialog %s", fragment.javaClass.simpleName)
    }
}
