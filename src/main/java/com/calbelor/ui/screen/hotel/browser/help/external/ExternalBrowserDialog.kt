/*
 * Shows a dialog asking the user to confirm before leaving for an external browser. Confirm,
 * cancel and dismissal each become a ViewAction pushed into one relay, which the presenter
 * subscribes to through viewActions. The presenter comes from a component that is read lazily from
 * a holder in this fragment's view model store, with initialComponent as the source value.
 */
package com.calbelor.ui.screen.hotel.browser.help.external

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserView.ViewAction
import com.calbelor.ui.fragment.BaseMvpDialogFragment
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class ExternalBrowserDialog : BaseMvpDialogFragment(), ExternalBrowserView {

    companion object {
        val TAG = ExternalBrowserDialog::class.java.simpleName
    }

    override val layoutId: Int
        get() = R.layout.hl_external_browser_dialog

    /**
     * Must be assigned before the presenter is created, because the lazy component reads it and an
     * unassigned lateinit throws when read.
     */
    lateinit var initialComponent: ExternalBrowserComponent

    // Keeps the component in a view model holder so it survives configuration changes
    private val component: ExternalBrowserComponent by NonConfigurationInstanceLazy(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun createPresenter(): MvpPresenter<ExternalBrowserView> = component.presenter()

    /**
     * A PublishRelay keeps no past events and never terminates, so clicks made before the
     * presenter subscribes are simply lost.
     */
    private val viewActionsRelay: PublishRelay<ViewAction> = PublishRelay.create()
    override val viewActions: Observable<ViewAction> = viewActionsRelay

    override fun onDismiss(dialog: DialogInterface) {
        // Emitted before the base class handles the dismissal, so the event goes out while this
        // fragment's own logic still runs.
        viewActionsRelay.accept(ViewAction.OnDismissed)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons only forward an event and leave the decision to close or open the browser
        // to the presenter.
        requireView().findViewById<AppCompatButton>(R.id.confirmButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewActionsRelay.accept(ViewAction.OnConfirmClicked)
        })
        requireView().findViewById<AppCompatButton>(R.id.cancelButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) = viewActionsRelay.accept(ViewAction.OnCancelClicked)
        })
    }
}
