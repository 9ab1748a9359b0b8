/*
 * Runs the rate-us dialog flow. Construction reports that the dialog opened. Attaching a view sets
 * star mode and subscribes to its UI actions until detach. A rating either updates the title and
 * button and waits for confirmation, or confirms by itself after 300 ms. Confirming marks the app
 * rated, dismisses the view, and routes to a feedback email or the store page. The closed event
 * reaches analytics at most once, whether through dismissal or confirmation.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode

import com.calbelor.analytics.Constants.RateDialogResult
import com.calbelor.analytics.Constants.RateDialogResult.NONE
import com.calbelor.analytics.Constants.RateDialogResult.STORE
import com.calbelor.analytics.Constants.RateDialogResult.SUPPORT
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.core.R
import com.calbelor.utils.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.mvp.presenter.BasePresenter
import io.reactivex.Observable
import java.util.concurrent.TimeUnit.MILLISECONDS
import javax.inject.Inject
import timber.log.Timber

class RateUsDialogPresenter @Inject constructor(
    private val router: RateUsDialogRouter,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val config: RateUsConfig,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider,
    private val analytics: AppAnalytics,
) : BasePresenter<RateView>() {

    /**
     * Holds the latest rating from OnRated and stays 0 until then. isLowRating, needToSendFeedback
     * and the closed analytics event all read it.
     */
    private var rating: Int = 0
    /**
     * Set on the first send, so sendAnalyticsWithResult drops any later result.
     */
    private var analyticsResultSent: Boolean = false

    init {
        analytics.sendEvent(AppAnalyticsEvent.RateDialogOpened)
    }

    override fun attachView(view: RateView) {
        super.attachView(view)
        // Star mode is set only for button controls; with other control types starsMode is never
        // called.
        if (config.controlType == ControlType.BUTTONS) {
            view.starsMode(config.emojiType == EmojiType.STARS)
        }
        view.observeUIActions()
            .subscribeUntilDetach(::handleUIAction, Timber::w)
    }

    /**
     * Reports NONE unless a result was already sent, then tells the tracker the user postponed
     * rating.
     */
    fun onDismiss() {
        sendAnalyticsWithResult(result = NONE)
        rateUsConditionsTracker.onRateDialogNotNow()
    }

    private fun handleUIAction(action: Action) {
        when (action) {
            is Action.OnRated -> rated(action.rating)
            is Action.OnConfirmed -> confirmed()
            is Action.OnLaterClicked -> view?.dismiss()
        }
    }

    private fun rated(rating: Int) {
        this.rating = rating
        // With confirmation on, the user must press the relabelled button, which emits
        // OnConfirmed.
        if (config.confirmAfterRate) {
            view?.apply {
                showTitle(
                    if (isLowRating) {
                        stringProvider.getString(R.string.hl_rate_us_dialog_send_title)
                    } else {
                        stringProvider.getString(R.string.hl_rate_us_dialog_thanks_title)
                    }
                )
                showConfirmButton(
                    if (needToSendFeedback) {
                        stringProvider.getString(R.string.hl_rate_dialog_btn_send)
                    } else {
                        stringProvider.getString(R.string.hl_rate_dialog_to_google_play)
                    }
                )
            }
        } else {
            // Without confirmation, the timer waits on the computation scheduler and then confirms
            // on the UI scheduler. Detaching within those 300 ms cancels it.
            Observable
                .timer(300L, MILLISECONDS, rxSchedulers.computation())
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach({ confirmed() }, Timber::w)
        }
    }

    /**
     * Ratings below 4 count as low: 3 is low and 4 is not.
     */
    private val isLowRating: Boolean
        get() = rating < 4

    /**
     * Only SMART mode sends low ratings to feedback. A 2 in SMART mode goes to email, while a 2 in
     * any other mode goes to the store.
     */
    private val needToSendFeedback: Boolean
        get() = config.rateMode == RateMode.SMART && isLowRating

    /**
     * Reached from OnConfirmed or the auto-confirm timer. Routing reads rating, so it uses the
     * last value set in rated.
     */
    private fun confirmed() {
        rateUsConditionsTracker.onAppRated()
        view?.dismiss()

        if (needToSendFeedback) {
            router.sendMessage(rating)
            sendAnalyticsWithResult(result = SUPPORT)
        } else {
            router.toGooglePlay()
            sendAnalyticsWithResult(result = STORE)
        }
    }

    /**
     * Builds the event from config, the current rating and the result.
     */
    private fun sendAnalyticsWithResult(result: RateDialogResult) {
        if (!analyticsResultSent) {
            analyticsResultSent = true
            analytics.sendEvent(AppAnalyticsEvent.RateDialogClosed(config, rating, result))
        }
    }

}
