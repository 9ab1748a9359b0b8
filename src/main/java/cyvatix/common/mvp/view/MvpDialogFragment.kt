package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpDialogFragment<V : MvpView, P : MvpPresenter<in V>> : DialogFragment(), MvpView {

    /**
     * Created on first use and kept for the fragment's life, across view recreations.
     */
    private val presenter: P by lazy { createPresenter() }

    abstract fun createPresenter(): P

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses must implement V.
        presenter.attachView(this as V)
    }
}
