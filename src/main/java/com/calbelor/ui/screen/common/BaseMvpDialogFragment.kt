/*
 * Base MVP dialog fragment that applies a no-title dialog style and inflates the layout supplied
 * by the subclass. It retains its instance across configuration changes. It collects Rx
 * subscriptions that are cleared each time the view is destroyed.
 */
package com.calbelor.ui.screen.common

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbelor.core.R
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView
import com.ixdelia.mvp.view.MvpDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMvpDialogFragment<V : MvpView, P : MvpPresenter<in V>> : MvpDialogFragment<V, P>() {

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    protected fun Disposable.keepUntilDestroy() {
        disposables.add(this)
    }

    override fun onDestroyView() {
        // A retained dialog is otherwise dismissed when its view is torn down on a configuration
        // change. Clearing the dismiss message keeps it open.
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Zero names no layout, so subclasses must override this for onCreateView to inflate anything.
     */
    protected open fun getLayoutId(): Int {
        return 0
    }
}
