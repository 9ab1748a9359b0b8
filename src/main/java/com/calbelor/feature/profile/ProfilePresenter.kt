/*
 * Drives the profile settings screen by binding preference streams to the view on attach, setting
 * one-off visibility and version labels, and routing each view action to navigation, a preference
 * write or an auth call. Preference writes made by actions flow back through the same streams, so
 * the view is updated from the stored values rather than from the click itself. Currency and
 * en-gates changes are checked against the search held in the search repository, so the view can
 * offer a restart when that search used other settings. All subscriptions go through
 * subscribeUntilDetach, and handlers reach the view through view? because it may be absent.
 */
package com.calbelor.feature.profile

import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.config.RemoteConfigRepository
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfig
import com.calbelor.core.rateus.config.RateUsConfigFactory
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.feature.profile.aboutus.AboutUsFragment
import com.calbelor.feature.profile.currency.CurrencyFragment
import com.calbelor.feature.profile.di.ProfileFeatureComponent
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.kotlin.isGooglePlayBuild
import cyvatix.common.navigation.AppRouter
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * appVersion and appVersionCode are used only to build the version label shown in attachView.
 */
class ProfilePresenter @Inject constructor(
    private val appVersion: String,
    private val appVersionCode: Int,
    private val analyticsPreferences: AnalyticsPreferences,
    private val authProcessor: AuthProcessor,
    private val authAvailability: AuthFeatureAvailability,
    private val buildInfo: BuildInfo,
    private val emailComposer: FeedbackEmailComposer,
    private val externalNavigator: ProfileFeatureExternalNavigator,
    private val featureComponent: ProfileFeatureComponent,
    private val profilePreferences: ProfilePreferences,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val developerFeatureAvailability: DeveloperFeatureAvailability,
    private val profileExternalNavigator: ProfileFeatureExternalNavigator,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val router: AppRouter,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider
) : BasePresenter<ProfileMvpView>() {

    override fun attachView(view: ProfileMvpView) {
        super.attachView(view)
        // The first emission is skipped because the current currency is pushed to the view
        // directly below via get(), so only later changes reach handleCurrencyUpdate and can raise
        // the search notification.
        profilePreferences.currency
            .asObservable()
            .skip(1)
            .subscribeUntilDetach(::handleCurrencyUpdate)
        profilePreferences.enGatesAllowed
            .asObservable()
            .skip(1)
            .subscribeUntilDetach(::handleEnGatesUpdate)
        // These three streams are not skipped, so their first emission sets the view's initial
        // state and later ones follow each toggle or set made in handleViewAction.
        profilePreferences.unitSystem.asObservable().subscribeUntilDetach(view::updateUnitSystem)
        profilePreferences.totalPricePerNight
            .asObservable().subscribeUntilDetach(view::updateTotalPricePerNight)
        profilePreferences.showDormitoryRoomsAndSharedBathrooms
            .asObservable().subscribeUntilDetach(view::updateShowSharedBathrooms)

        view.applyRateAppVisibility(buildInfo.isGooglePlayBuild())
        view.applyEnGatesVisibility(AndroidUtils.isCurrentLanguageRussian())
        view.applyDevSettingsVisibility(developerFeatureAvailability.isAvailable())
        // Only the last three digits of the version code are shown, e.g. appVersion "2.3.1", store
        // "google" and code 123045 give "2.3.1-google #45".
        view.updateAppVersion("$appVersion-${buildInfo.store} #${appVersionCode % 1000}")
        view.updateCurrency(currency = profilePreferences.currency.get())
        view.updateAllowEnGates(allowEnGates = profilePreferences.enGatesAllowed.get())

        // Errors in the action stream are logged as warnings through the onError handler passed
        // here.
        view.viewActionsObservable().subscribeUntilDetach(::handleViewAction, onError = { Timber.w(it) })
    }

    /**
     * Unlike the currency check, any active search counts here, including canceled or failed ones,
     * when its stored en-gates flag differs from the new value.
     */
    fun handleEnGatesUpdate(allowEnGates: Boolean) {
        view?.updateAllowEnGates(allowEnGates = allowEnGates)
        val activeSearch = searchRepository.searchStream.value
        if (activeSearch != null && activeSearch.initialData.searchParams.additionalData.allowEnGates != allowEnGates) {
            view?.showSearchPrefsChangedNotification()
        }
    }

    fun handleCurrencyUpdate(currency: String) {
        view?.updateCurrency(currency = currency)
        if (searchRepository.hasActiveSearchWithDifferentCurrency(currency)) {
            view?.showSearchPrefsChangedNotification()
        }
    }

    /**
     * True only when a search exists, is neither Canceled nor Error, and used another currency;
     * e.g. a running "USD" search with new value "EUR" gives true, while the same search in
     * Canceled state gives false.
     */
    fun SearchRepository.hasActiveSearchWithDifferentCurrency(currency: String): Boolean {
        val activeSearch = searchStream.value
        return activeSearch != null &&
            activeSearch !is Search.Canceled &&
            activeSearch !is Search.Error &&
            activeSearch.initialData.searchParams.additionalData.currency != currency
    }

    /**
     * Written as a Unit expression, so each branch must yield Unit; preference branches write
     * values whose observers from attachView then refresh the view or run the change handlers.
     */
    fun handleViewAction(action: ProfileMvpView.ViewAction): Unit =
        when (action) {
            is ProfileMvpView.ViewAction.LoginClicked -> handleLoginAction()
            is ProfileMvpView.ViewAction.LogoutClicked -> handleLogoutAction()
            is ProfileMvpView.ViewAction.CurrencyClicked -> router.openOverlay(CurrencyFragment.create(featureComponent.currencyComponent()))
            is ProfileMvpView.ViewAction.AboutUsClicked -> handleAboutUsClicked()
            is ProfileMvpView.ViewAction.DeveloperSettingsClicked -> profileExternalNavigator.openDeveloperScreen()
            is ProfileMvpView.ViewAction.FeedbackClicked -> handleFeedbackAction()
            is ProfileMvpView.ViewAction.RateClicked -> handleRateAction()
            is ProfileMvpView.ViewAction.RestartSearchRequested -> externalNavigator.restartSearch()
            is ProfileMvpView.ViewAction.UnitSystemClicked -> profilePreferences.unitSystem.toggle()
            is ProfileMvpView.ViewAction.TotalPriceStyleClicked -> profilePreferences.totalPricePerNight.toggle()
            is ProfileMvpView.ViewAction.ShowEnGatesClicked -> profilePreferences.enGatesAllowed.set(action.checked)
            is ProfileMvpView.ViewAction.SharedBathroomClicked -> profilePreferences.showDormitoryRoomsAndSharedBathrooms.set(action.checked)
        }

    fun handleAboutUsClicked(): Unit =
        if (buildInfo.debug) {
            handleLoginAction()
        } else {
            router.openOverlay(AboutUsFragment.create(featureComponent.aboutUsComponent()))
        }

    fun handleLoginAction() {
        // When auth is unavailable, the click does nothing.
        if (authAvailability.isAuthAvailable()) {
            externalNavigator.openLoginScreen(authProcessor = authProcessor)
        }
    }

    fun handleLogoutAction() {
        // processLogout is subscribed only after requestLogout completes; if requestLogout fails,
        // the local logout step does not run and the error is only logged.
        externalNavigator.requestLogout("")
            .andThen(authProcessor.processLogout(""))
            .subscribeUntilDetach(onError = { Timber.w(it) })
    }

    fun handleFeedbackAction() {
        // The counter is incremented even when no view is attached and no email is sent.
        analyticsPreferences.feedbackCount.increment()
        view?.run {
            val title = stringProvider.getString(R.string.hl_about_mail_title)
            val subject = stringProvider.getString(R.string.hl_about_mail_subject)
            // The intent always asks for debug info to be included.
            val intent = emailComposer.prepareEmailIntent(chooserTitle = title, subject = subject, includeDebugInfo = true)
            sendFeedbackEmail(intent)
        }
    }

    fun handleRateAction() {
        // Users already marked as rated go straight to the store; others get a config built from
        // build info and remote config.
        if (rateUsConditionsTracker.isRated()) {
            view?.toGooglePlay()
        } else {
            showRatingDialog(RateUsConfigFactory.create(buildInfo, remoteConfigRepository))
        }
    }

    fun showRatingDialog(rateUsConfig: RateUsConfig) {
        // With rate mode OFF the dialog is skipped and the same store path as for rated users is
        // taken.
        if (rateUsConfig.rateMode == RateMode.OFF) {
            view?.toGooglePlay()
        } else {
            profileExternalNavigator.openRateUsDialog(rateUsConfig)
        }
    }
}
