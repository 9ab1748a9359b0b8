/*
 * Handles the browser help screen: on attach it labels the support option with the app name, then
 * subscribes to the view's picks until detach. Each pick closes and restarts the click-duration
 * measurement, stores the serialized type, sends one analytics event and then branches. Support
 * opens an email chooser, loading error adds an external browser dialog, and every other type
 * shows a thank-you toast. The modal bottom sheet is closed after every branch.
 */
package com.calbelor.ui.screen.hotel.browser.help

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.R
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.email.prepareEmailIntent
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserRouter
import com.calbelor.ui.screen.hotel.browser.help.external.ExternalBrowserDialog
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider

import timber.log.Timber

class BrowserHelpPresenter(
    val router: BrowserRouter,
    val analytics: HotelAnalytics,
    val buildInfo: BuildInfo,
    val stringProvider: StringProvider,
    val emailComposer: FeedbackEmailComposer,
    val analyticsData: HotelAnalyticsData
) : BasePresenter<BrowserHelpMvpView>() {

    override fun attachView(view: BrowserHelpMvpView) {
        super.attachView(view)
        view.bindAppName(buildInfo.appName)

        // Analytics run before the branch for every pick, so a failing branch still leaves the
        // event recorded; onError only logs the error.
        view.actions.subscribeUntilDetach(
            onNext = {
                analyticsData.clickDuration.trackEnd()
                analyticsData.clickDuration.trackStart()
                with(analyticsData.browserFeedback) { set(serialize(it)) }
                analytics.sendEvent(HotelAnalyticsEvent.OnBrowserHelpRequested)
                when (it) {
                    is BrowserFeedbackType.SupportClicked -> {
                        // this.view is the presenter's current view, not the attachView parameter,
                        // so if it is null the intent is not delivered; no recipient or body is
                        // set, only device info.
                        this.view?.sendFeedbackEmail(
                            emailComposer.prepareEmailIntent(
                                chooserTitle = stringProvider.getString(R.string.hl_about_mail_title),
                                subject = stringProvider.getString(R.string.hl_booking_help_support_email_subject),
                                email = null,
                                message = null,
                                withDeviceInfo = true
                            )
                        )
                    }
                    is BrowserFeedbackType.LoadingErrorClicked -> {
                        // The dialog's component is taken from the browser component and assigned
                        // before the dialog is added, so the dialog can build its presenter.
                        val component = router.browserComponent.externalBrowserComponent()
                        val dialog = ExternalBrowserDialog().apply { initialComponent = component }
                        // The dialog goes into the activity's fragment manager, not this screen's,
                        // so closing the sheet afterwards does not remove it; with no activity it
                        // is silently skipped.
                        router.activity?.supportFragmentManager?.let { fragmentManager ->
                            fragmentManager.beginTransaction()
                                .add(dialog, ExternalBrowserDialog.TAG)
                                .commit()
                        }
                    }
                    else -> {
                        // Covers wrong price, outdated offer, complicated gate and booking error.
                        this.view?.showFeedbackThanks()
                    }
                }
                router.appRouter.closeModalBottomSheet()
            },
            onError = {
                Timber.w(it)
            }
        )
    }
}
