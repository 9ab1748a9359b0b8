/*
 * Shows the rate-us screen as an MVP view. User input becomes ViewAction events pushed through a
 * PublishRelay, which the presenter reads via observeViewActions. The presenter then drives the
 * screen back through the RateUsMvpView methods. The presenter comes from a Dagger component built
 * lazily from dependencies. Listeners are attached in onViewCreated, and every view method looks
 * up its view through requireView, so the presenter may call them only while the view exists.
 */
package com.calbelor.rateus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.calbelor.R
import com.calbelor.rateus.RateUsMvpView.ViewAction
import com.calbelor.rateus.view.EmojiRateView
import com.calbelor.rateus.view.StarsRateView
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.GooglePlayPage
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class RateUsDialog : BaseMvpFragment(), RateUsMvpView {
    /**
     * Only the component factory below reads this, so it must be assigned before component is
     * first used by createPresenter.
     */
    internal lateinit var dependencies: RateUsFeatureDependencies

    // Component survives configuration changes inside a holder kept in the fragment's ViewModelStore
    private val component: RateUsFeatureComponent by NonConfigurationInstanceLazy<RateUsFeatureComponent>(
        { DaggerRateUsFeatureComponent(dependencies) },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { viewModelStore }, null)
    )

    override fun createPresenter(): MvpPresenter<*> {
        return component.screenPresenter()
    }

    override fun getLayoutId(): Int = R.layout.hl_fragment_rate_us_dialog

    /**
     * PublishRelay never terminates and delivers only to current subscribers, so actions emitted
     * before the presenter subscribes are lost.
     */
    private val viewActionsStream = PublishRelay.create<ViewAction>()

    override fun observeViewActions(): Observable<ViewAction> {
        return viewActionsStream
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.dimView)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.OnTouchedOutside)
                }
            })
        // Both rate views send the same OnRated action, so the presenter cannot tell which one was
        // used; starsMode shows only one of them.
        requireView().findViewById<EmojiRateView>(R.id.emojiRateView)
            .onRateListener = { rating: Int ->
                viewActionsStream.accept(ViewAction.OnRated(rating = rating))
            }
        requireView().findViewById<StarsRateView>(R.id.starsRateView)
            .onRateListener = { rating: Int ->
                viewActionsStream.accept(ViewAction.OnRated(rating = rating))
            }
        requireView().findViewById<TextView>(R.id.confirmButton)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.OnConfirmed)
                }
            })
        requireView().findViewById<TextView>(R.id.laterButton)
            .setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    viewActionsStream.accept(ViewAction.OnLaterClicked)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openGooglePlay() {
        // Opens the store page for this app's own package.
        GooglePlayPage.open(requireActivity(), requireActivity().packageName)
    }

    override fun sendMessage(emailIntent: Intent) {
        startActivity(emailIntent)
    }

    override fun showConfirmButton(text: String) {
        // Sets the text before making the button visible; nothing here hides it again.
        requireView().findViewById<TextView>(R.id.confirmButton).run {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.titleTextView).text = title
    }

    /**
     * Exactly one of the two rate views is visible: stars when true, emoji when false.
     */
    override fun starsMode(isStars: Boolean) {
        requireView().findViewById<StarsRateView>(R.id.starsRateView).visibility =
            if (isStars) View.VISIBLE else View.GONE
        requireView().findViewById<EmojiRateView>(R.id.emojiRateView).visibility =
            if (isStars) View.GONE else View.VISIBLE
    }
}
