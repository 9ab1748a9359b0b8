/*
 * Base class for MVP dialog fragments that inflate a layout chosen by the subclass into an
 * untitled dialog. They stay retained across configuration changes and drop their Rx subscriptions
 * when the view is destroyed. takeSnapshot always returns null, and setInitialSnapshot only stores
 * its value.
 */
package com.calbelor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import cyvatix.common.mvp.view.MvpDialogFragment
import cyvatix.common.navigation.SavableFragment
import com.calbelor.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseMvpDialogFragment : MvpDialogFragment(),
    SavableFragment {

    private var snapshot: Any? = null

    /**
     * Subclasses override this with a real layout resource, because the value is passed straight
     * to inflate.
     */
    open val layoutId: Int = 0

    protected val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        // Clearing the dismiss message keeps a retained fragment's dialog teardown from dismissing
        // the fragment itself.
        if (retainInstance) dialog?.setDismissMessage(null)
        // clear disposes the current subscriptions but leaves the container usable for the next
        // view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun takeSnapshot(): Any? = null

    override fun setInitialSnapshot(snapshot: Any?) {
        this.snapshot = snapshot
    }

}
