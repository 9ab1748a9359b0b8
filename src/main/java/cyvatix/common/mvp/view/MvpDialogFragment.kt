/*
 * Binds a dialog fragment's view lifecycle to one presenter made by the subclass: the presenter is
 * attached once the view exists and detached before super tears the view down.
 */
package cyvatix.common.mvp.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.mvp.MvpView

abstract class MvpDialogFragment : DialogFragment(), MvpView {

    /**
     * Created lazily on first use, so recreated views reattach to the same instance.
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
