package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpFragment<V : MvpView, P : MvpPresenter<in V>> : Fragment(), MvpView {

    /**
     * Built once per fragment instance and reused after the view is recreated.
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
