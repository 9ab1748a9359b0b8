/*
 * Gives plain fragments the same presenter binding as the dialog variant: attach in onViewCreated,
 * and detach in onDestroyView before super runs.
 */
package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpFragment : Fragment(), MvpView {

    /**
     * Created lazily once, so every recreated view reattaches to the same instance.
     */
    private val presenter: MvpPresenter<*> by lazy { createPresenter() }

    abstract fun createPresenter(): MvpPresenter<*>

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter must accept this fragment as its view.
        (presenter as MvpPresenter<MvpView>).attachView(this)
    }
}
