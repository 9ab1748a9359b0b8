/*
 * Drives the rate-us dialog. It logs an event once, then listens to view actions while the view is
 * attached. Each rating either shows a confirm button or confirms itself after 300 ms. Confirming
 * marks the app rated, opens a feedback email or the store page, and closes the screen. Later or
 * an outside touch records a not-now and closes it too.
 */
package com.calbelor.rateus

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.statistics.api.StatisticsEvent
import com.calbelor.R
import com.calbelor.core.rateus.config.ControlType
import com.calbelor.core.rateus.config.EmojiType
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.rateus.analytics.RateUsAnalytics
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RateUsPresenter(
    analytics: RateUsAnalytics,
    private val appRouter: AppRouter,
    private val config: RateUsConfig,
    private val emailComposer: FeedbackEmailComposer,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider
) : BasePresenter<RateUsMvpView>() {

    init {
        // Runs once per presenter instance, at construction, not on each attach.
        analytics.statisticsTracker.trackEvent(StatisticsEvent.RateUs)
    }

    /**
     * Last rating reported by the view; stays 0 until one arrives.
     */
    private var rating: Int = 0

    /** Counts automatic confirmations scheduled; only the latest one may run. */
    private var confirmRequest: Int = 0

    override fun attachView(view: RateUsMvpView) {
        super.attachView(view)
        // The star or emoji look is pushed only for the buttons control type.
        if (config.controlType == ControlType.BUTTONS) {
            view.starsMode(config.emojiType == EmojiType.STARS)
        }

        subscribeUntilDetach(view.observeViewActions(), ::handleViewAction) { Timber.w(it) }
    }

    private fun handleViewAction(action: RateUsMvpView.ViewAction) {
        when (action) {
            is RateUsMvpView.ViewAction.OnRated -> {
                rating = action.rating
                if (config.confirmAfterRate) {
                    view?.let { view ->
                        val title = if (rating < 4) {
                            stringProvider.getString(R.string.hl_rate_us_dialog_send_title)
                        } else {
                            stringProvider.getString(R.string.hl_rate_us_dialog_thanks_title)
                        }
                        view.showTitle(title)
                        // The text follows needToSendFeedback, which also needs smart mode, so it
                        // can differ from the title chosen above.
                        val confirmButtonText = if (needToSendFeedback) {
                            stringProvider.getString(R.string.hl_rate_dialog_btn_send)
                        } else {
                            stringProvider.getString(R.string.hl_rate_dialog_to_google_play)
                        }
                        view.showConfirmButton(confirmButtonText)
                    }
                } else {
                    // Each rating bumps the counter, and a timer confirms only if no newer rating
                    // arrived. With ratings 2 then 5 inside 300 ms, only the second timer
                    // confirms.
                    val request = ++confirmRequest
                    subscribeUntilDetach(
                        Observable.timer(300L, TimeUnit.MILLISECONDS, rxSchedulers.computation())
                            .observeOn(rxSchedulers.ui()),
                        { if (request == confirmRequest) confirmed() },
                        { Timber.w(it) }
                    )
                }
            }
            is RateUsMvpView.ViewAction.OnConfirmed -> confirmed()
            is RateUsMvpView.ViewAction.OnLaterClicked, is RateUsMvpView.ViewAction.OnTouchedOutside -> {
                // Records the dismissal in the tracker before leaving, without marking the app
                // rated.
                rateUsConditionsTracker.onRateDialogNotNow()
                appRouter.back()
            }
        }
    }

    private fun confirmed() {
        // Marks the app rated before choosing where to send the user.
        rateUsConditionsTracker.onAppRated()
        if (needToSendFeedback) {
            // The subject is the mail subject, a colon and the plural star string for the rating;
            // a rating of 2 picks the plural form for 2 with 2 as its argument.
            view?.let { view ->
                val subject = stringProvider.getString(R.string.hl_about_mail_subject) +
                    ": " + stringProvider.getQuantityString(R.plurals.hl_email_stars, rating, rating)
                view.sendMessage(
                    emailComposer.prepareEmailIntent(
                        chooserTitle = stringProvider.getString(R.string.hl_about_mail_title),
                        subject = subject,
                        email = null,
                        message = null,
                        withDeviceInfo = true
                    )
                )
            }
        } else {
            view?.openGooglePlay()
        }
        // Closes the screen in both branches, even when no view was attached to send or open
        // anything.
        appRouter.back()
    }

    /**
     * True only in smart mode with a rating below 4; a rating still at 0 also counts.
     */
    private val needToSendFeedback: Boolean
        get() = config.rateMode == RateMode.SMART && rating < 4
}
