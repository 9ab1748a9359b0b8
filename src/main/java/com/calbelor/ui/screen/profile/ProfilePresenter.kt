/*
 * Drives the profile settings screen. On attach it subscribes to stored preferences and pushes
 * their values into the view. It also sets visibility flags and the version text once, then routes
 * the view's action stream to navigation, preference writes or view commands. Actions that change
 * a preference only write it; the view hears the change back through the matching preference
 * subscription. Currency and en-gates changes are also compared with the search in the repository,
 * and the view shows a notice when they differ.
 */
package com.calbelor.ui.screen.profile

import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.preferences.AnalyticsPreferences
import com.calbelor.preferences.AppPreferences
import com.calbelor.search.Search
import com.calbelor.search.SearchRepository
import com.calbelor.ui.dialog.rateus.RateUsConditionsTracker
import com.calbelor.ui.screen.profile.ProfileView.ViewAction
import com.calbelor.ui.screen.profile.ProfileView.ViewAction.*
import com.calbelor.ui.screen.profile.currency.CurrencyFragment
import com.calbelor.ui.screen.profile.dev.DeveloperSettingsFragment
import com.calbelor.ui.screen.profile.info.AboutUsFragment
import com.calbelor.utils.AndroidUtils
import com.calbelor.utils.BuildInfo
import com.calbelor.utils.Builds
import cyvatix.common.navigation.AppRouter
import cyvatix.common.mvp.presenter.BasePresenter
import timber.log.Timber
import javax.inject.Inject

class ProfilePresenter @Inject constructor(
    private val appVersion: String,
    private val appVersionCode: Int,
    private val appPreferences: AppPreferences,
    private val analyticsPreferences: AnalyticsPreferences,
    private val analytics: AppAnalytics,
    private val router: AppRouter,
    private val searchRepository: SearchRepository,
    private val buildInfo: BuildInfo,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
) : BasePresenter<ProfileView>() {

    override fun attachView(view: ProfileView) {
        super.attachView(view)

        // The first emission is dropped, so the search comparison runs only for later changes. The
        // starting currency is pushed below through get() instead.
        appPreferences.currency
            .asObservable()
            .skip(1)
            .subscribeUntilDetach { handleCurrencyUpdate(it) }

        appPreferences.enGatesAllowed
            .asObservable()
            .skip(1)
            .subscribeUntilDetach { handleEnGatesUpdate(it) }

        // There is no skip here, so the first emission fills the view along with every later
        // change.
        appPreferences.unitSystem
            .asObservable()
            .subscribeUntilDetach { view.updateUnitSystem(it) }

        appPreferences.totalPricePerNight
            .asObservable()
            .subscribeUntilDetach { view.updateTotalPricePerNight(it) }

        appPreferences.showDormitoryRoomsAndSharedBathrooms
            .asObservable()
            .subscribeUntilDetach { view.updateShowSharedBathrooms(it) }

        // Rating is offered only on Google Play builds, and en-gates only when the current
        // language is Russian. Developer settings are hidden on this path.
        view.applyRateAppVisibility(Builds.isGooglePlayBuild(buildInfo))
        view.applyEnGatesVisibility(AndroidUtils.isCurrentLanguageRussian())
        view.applyDevSettingsVisibility(false)

        // For example, version "2.1", store "google" and code 12345 give "2.1-google #345",
        // because the modulo keeps the last three digits.
        view.updateAppVersion("$appVersion-${buildInfo.store} #${appVersionCode % 1000}")
        view.updateCurrency(appPreferences.currency.get())
        view.updateAllowEnGates(appPreferences.enGatesAllowed.get())

        // Errors from the action stream are only logged.
        view
            .viewActionsObservable()
            .subscribeUntilDetach(
                onNext = { handleViewAction(it) },
                onError = { Timber.w(it) }
            )
    }

    /**
     * After updating the switch, the new flag is checked only if the search stream holds a value.
     * Unlike the currency check, canceled and failed searches are compared too.
     */
    private fun handleEnGatesUpdate(allow: Boolean) {
        view?.updateAllowEnGates(allow)
        if (searchRepository.searchStream.hasValue()) {
            val initialSearchParams = searchRepository.searchStream.value.initialData.searchParams
            if (initialSearchParams.additionalData.allowEnGates != allow) {
                view?.showSearchPrefsChangedNotification()
            }
        }
    }

    private fun handleCurrencyUpdate(currency: String) {
        view?.updateCurrency(currency)
        if (hasActiveSearchWithDifferentCurrency(searchRepository, currency)) {
            view?.showSearchPrefsChangedNotification()
        }
    }

    /**
     * Returns true only when a search exists, is neither canceled nor errored, and started with
     * another currency. For example, a search in "EUR" with new "USD" gives true, while no search
     * or a canceled one gives false.
     */
    private fun hasActiveSearchWithDifferentCurrency(repository: SearchRepository, newCurrency: String): Boolean {
        return repository.searchStream.value?.let { search ->
            if (search !is Search.Canceled && search !is Search.Error) {
                val searchParams = search.initialData.searchParams
                val previousCurrency = searchParams.additionalData.currency
                previousCurrency != newCurrency
            } else {
                false
            }
        } ?: false
    }

    /**
     * Used as an expression over a sealed class, this when must cover every ViewAction, so adding
     * a subtype fails to compile until it is handled here.
     */
    private fun handleViewAction(viewAction: ViewAction) = when (viewAction) {
        is CurrencyClicked -> router.openOverlay(CurrencyFragment())
        is AboutUsClicked -> router.openOverlay(AboutUsFragment())
        is DeveloperSettingsClicked -> router.openOverlay(DeveloperSettingsFragment())
        is FeedbackClicked -> handleFeedbackAction()
        is RateClicked -> handleRateAction()
        is UnitSystemClicked -> appPreferences.unitSystem.toggle()
        is TotalPriceStyleClicked -> appPreferences.totalPricePerNight.toggle()
        is ShowEnGatesClicked -> appPreferences.enGatesAllowed.set(viewAction.checked)
        is SharedBathroomClicked -> appPreferences.showDormitoryRoomsAndSharedBathrooms.set(viewAction.checked)
    }

    /**
     * The feedback counter is incremented before the view opens the email, whether or not an email
     * is actually sent.
     */
    private fun handleFeedbackAction() {
        analyticsPreferences.feedbackCount.increment()
        view?.sendFeedbackEmail()
    }

    /**
     * Once the tracker reports the app as rated, the button goes straight to the store instead of
     * showing the dialog again.
     */
    private fun handleRateAction() {
        if (rateUsConditionsTracker.isRated()) {
            view?.toGooglePlay()
        } else {
            view?.showRatingDialog()
        }
    }
}
