/*
 * Shows the rate-us dialog and serves as RateView for RateUsDialogPresenter. Taps on the two
 * rating views and on the confirm and later buttons become Action values in a relay, which the
 * presenter reads through observeUIActions. The presenter calls back showTitle, starsMode and
 * showConfirmButton to shape the view. The presenter comes from a Dagger component built from the
 * app component and a RateModule holding this dialog and its config, so the config must be set
 * before createPresenter runs. Dismissal is forwarded to the presenter.
 */
package com.calbelor.ui.dialog.rateus

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calbelor.core.R
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.ui.screen.common.BaseMvpDialogFragment
import com.calbelor.ui.view.EmojiRateView
import com.calbelor.ui.view.StarsRateView
import com.jakewharton.rxrelay2.PublishRelay
import cyvatix.common.ui.util.MonkeySafeClickListener
import io.reactivex.Observable

class RateUsDialog : BaseMvpDialogFragment<RateView, RateUsDialogPresenter>(), RateView {

    /**
     * A PublishRelay never terminates and hands subscribers only the actions accepted after they
     * subscribe, so taps made before the presenter subscribes are not replayed.
     */
    private val uiActions = PublishRelay.create<Action>()
    /**
     * Set through create(). A dialog that the system recreates (rotation, process restore) keeps
     * the remote config that its only caller passes.
     */
    private var rateUsConfig: RateUsConfig = RateUsFirebaseConfig()

    override fun observeUIActions(): Observable<Action> {
        return uiActions
    }

    override fun getLayoutId(): Int {
        return R.layout.hl_rate_us_dialog
    }

    override fun createPresenter(): RateUsDialogPresenter {
        // Each call builds a new component. RateModule captures the current rateUsConfig, so later
        // changes to the field do not reach this presenter.
        return DaggerRateComponent.builder()
            .calbelorComponent(CalbelorDependencies.getAppComponent())
            .rateModule(RateModule(this, rateUsConfig))
            .build()
            .presenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both rating views take the same path: each reports an Int rating wrapped in OnRated, and
        // starsMode decides which of them is visible.
        requireView().findViewById<EmojiRateView>(R.id.emojiRateView).setOnRateListener { uiActions.accept(Action.OnRated(it)) }
        requireView().findViewById<StarsRateView>(R.id.starsRateView).setOnRateListener { uiActions.accept(Action.OnRated(it)) }
        requireView().findViewById<TextView>(R.id.confirmButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Action.OnConfirmed)
            }
        })
        requireView().findViewById<TextView>(R.id.laterButton).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Action.OnLaterClicked)
            }
        })
    }

    /**
     * The button is revealed only here; its starting visibility comes from the layout.
     */
    override fun showConfirmButton(buttonText: String) {
        requireView().findViewById<TextView>(R.id.confirmButton).run {
            text = buttonText
            visibility = View.VISIBLE
        }
    }

    /**
     * Exactly one of the two rating views is VISIBLE and the other is GONE, so the hidden one
     * takes no space.
     */
    override fun starsMode(isStars: Boolean) {
        requireView().findViewById<StarsRateView>(R.id.starsRateView).apply {
            visibility = if (isStars) View.VISIBLE else View.GONE
        }
        requireView().findViewById<EmojiRateView>(R.id.emojiRateView).apply {
            visibility = if (!isStars) View.VISIBLE else View.GONE
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.titleTextView).apply {
            text = title
        }
    }

    /**
     * The presenter is notified after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.onDismiss()
    }

    companion object {
        /**
         * Use this instead of the constructor so that rateUsConfig is the one passed in.
         */
        fun create(rateUsConfig: RateUsConfig): RateUsDialog {
            // apply sets the field on the new instance before it is returned, so the config is in
            // place before any lifecycle callback can reach createPresenter.
            return RateUsDialog().apply {
                this.rateUsConfig = rateUsConfig
            }
        }

        @JvmField
        val TAG: String = RateUsDialog::class.java.simpleName
    }
}
