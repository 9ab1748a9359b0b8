/*
 * Drives the profile screen: when a view attaches, it combines five profile preferences into one
 * ordered list of rows, builds that list off the UI thread and binds it on the UI thread. In
 * parallel it watches later currency changes and compares each new currency with the one the
 * current search ran with. Every user action from the view goes to handleViewAction, which opens
 * screens, flips preferences or starts external flows. Toggled preferences are not rebound by
 * hand; they reach the screen again through the combined stream.
 */
package com.calbelor.feature.profile.main

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import com.calbelor.R
import com.calbelor.analytics.prefererences.AnalyticsPreferences
import com.calbelor.core.profile.model.AuthState
import com.calbelor.core.auth.feature.AuthFeatureAvailability
import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.rateus.config.RateMode
import com.calbelor.core.rateus.config.RateUsConfigFactory
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.feature.profile.aboutus.AboutUsFragment
import com.calbelor.feature.profile.account.AccountInfoFragment
import com.calbelor.feature.profile.currency.CurrencyFragment
import com.calbelor.feature.profile.di.ProfileFeatureComponent
import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import com.calbelor.ui.view.avatar.ProfileAvatarViewModel
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function5
import timber.log.Timber

/**
 * Two injected navigators share one type; login and search restart go through externalNavigator,
 * while rate-us and developer settings go through profileExternalNavigator.
 */
class ProfilePresenter(
    private val appVersion: String,
    private val appVersionCode: Int,
    private val featureComponent: ProfileFeatureComponent,
    private val analyticsPreferences: AnalyticsPreferences,
    private val authFeatureAvailability: AuthFeatureAvailability,
    private val authProcessor: AuthProcessor,
    private val buildInfo: BuildInfo,
    private val developerFeatureAvailability: DeveloperFeatureAvailability,
    private val emailComposer: FeedbackEmailComposer,
    private val externalNavigator: ProfileFeatureExternalNavigator,
    private val profileExternalNavigator: ProfileFeatureExternalNavigator,
    private val profilePreferences: ProfilePreferences,
    private val rateUsConditionsTracker: RateUsConditionsTracker,
    private val remoteConfigRepository: HlRemoteConfigRepository,
    private val router: AppRouter,
    private val searchRepository: SearchRepository,
    private val rxSchedulers: RxSchedulers,
    private val stringProvider: StringProvider
) : BasePresenter<ProfileMvpView>() {

    /**
     * Sets up three subscriptions in a fixed order after the base attach: the row list, the
     * currency watcher, then the view's action stream.
     */
    override fun attachView(view: ProfileMvpView) {
        super.attachView(view)
        // combineLatest waits until all five preferences have emitted once, then rebuilds the
        // entire row list whenever any one of them changes, so each change produces a full new
        // ProfileViewModel.
        val viewModelStream = Observable.combineLatest(
            profilePreferences.authState.asObservable(),
            profilePreferences.currency.asObservable(),
            profilePreferences.unitSystem.asObservable(),
            profilePreferences.totalPricePerNight.asObservable(),
            profilePreferences.showDormitoryRoomsAndSharedBathrooms.asObservable(),
            Function5 { authState, currency, unitSystem, totalPricePerNight, showDormitoryRoomsAndSharedBathrooms: Boolean ->
                sequence<ProfileItemModel> {
                    // Spacer rows separate each group; the list both starts and ends with one.
                    yield(ProfileItemModel.SpaceItemModel)
                    // The auth block is built for either state but is added only when auth is
                    // available; without auth the leading spacer is followed directly by the
                    // currency row. An authorized account with no name shows the default name
                    // string.
                    when (authState) {
                        is AuthState.Authorized -> {
                            listOf(
                                ProfileItemModel.AuthStateItemModel.AuthorizedItemModel(
                                    avatarViewModel = ProfileAvatarViewModel(
                                        name = authState.accountInfo.name
                                            ?: stringProvider.getString(R.string.hl_profile_account_default_name),
                                        photoUrl = authState.accountInfo.photo,
                                        socialNetworkStyle = SocialNetworkStyle.Factory.fromCode(authState.socialNetworkCode)
                                    )
                                ),
                                ProfileItemModel.SpaceItemModel
                            )
                        }
                        is AuthState.Unauthorized -> {
                            listOf(
                                ProfileItemModel.AuthStateItemModel.UnauthorizedItemModel,
                                ProfileItemModel.SpaceItemModel
                            )
                        }
                    }.let { if (authFeatureAvailability.isAuthAvailable()) yieldAll(it) }
                    // Currency is passed through as it is, while the next two rows turn their
                    // preference into a display string.
                    yield(ProfileItemModel.PreferenceItemModel.CurrencyItemModel(currency))
                    yield(
                        ProfileItemModel.PreferenceItemModel.UnitSystemItemModel(
                            value = stringProvider.getString(
                                if (unitSystem == UnitSystem.METRIC) R.string.hl_kilometers
                                else R.string.hl_miles
                            )
                        )
                    )
                    yield(
                        ProfileItemModel.PreferenceItemModel.TotalPricePerNightItemModel(
                            value = stringProvider.getString(
                                if (totalPricePerNight) R.string.hl_total_price_per_night
                                else R.string.hl_total_price_per_offer
                            )
                        )
                    )
                    yield(ProfileItemModel.SpaceItemModel)
                    yield(
                        ProfileItemModel.CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel(
                            showDormitoryRoomsAndSharedBathrooms
                        )
                    )
                    yield(ProfileItemModel.SpaceItemModel)
                    yield(ProfileItemModel.ActionButtonItemModel.OpenRateUsItemModel)
                    yield(ProfileItemModel.ActionButtonItemModel.OpenFeedbackItemModel)
                    yield(ProfileItemModel.ActionButtonItemModel.OpenAboutUsItemModel)
                    // The developer settings row exists only when that feature is available, so
                    // its click branch cannot be reached otherwise.
                    if (developerFeatureAvailability.isAvailable()) {
                        yield(ProfileItemModel.ActionButtonItemModel.OpenDevSettingsItemModel)
                    }
                    yield(ProfileItemModel.SpaceItemModel)
                    // For example, a version code of 20345 shows "#345", and 1005 shows "#5"
                    // because the remainder is not zero-padded.
                    yield(
                        ProfileItemModel.AppVersionItemModel(
                            // Only the last three digits of the version code are shown
                            value = "${appVersion}-${buildInfo.store} #${appVersionCode % 1000}"
                        )
                    )
                    yield(ProfileItemModel.SpaceItemModel)
                }.toList().let { ProfileMvpView.ProfileViewModel(it) }
            }
        )
        // The list is built on the io scheduler and bound on the ui scheduler; an error is logged
        // as a warning and, under Rx rules, ends this stream, so the rows stop updating after it.
        viewModelStream
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(onNext = view::bindTo, onError = Timber::w)
        // Skip the current value so that only later currency changes are reported
        profilePreferences.currency
            .asObservable()
            .skip(1)
            .subscribeUntilDetach { newCurrency ->
                searchRepository.searchStream.value?.takeIf {
                    // A missing search (null value) and canceled or failed searches are ignored;
                    // only a search that can still be affected is compared.
                    it !is Search.Canceled && it !is Search.Error
                }?.let {
                    // For example, a search run in USD followed by a switch to EUR triggers the
                    // notification, while switching back to USD does not.
                    if (it.initialData.searchParams.additionalData.currency != newCurrency) {
                        // Reads the presenter's current view rather than the attachView parameter,
                        // so nothing is shown when no view is attached.
                        this@ProfilePresenter.view?.showSearchPrefsChangedNotification()
                    }
                }
            }
        view.viewActions().subscribeUntilDetach(onNext = ::handleViewAction, onError = Timber::w)
    }

    /**
     * Every branch runs on the thread that delivers view actions; preference changes made here
     * reach the screen only through the combined stream in attachView.
     */
    private fun handleViewAction(viewAction: ProfileMvpView.ViewAction) {
        when (viewAction) {
            is ProfileMvpView.ViewAction.OnPreferenceItemClicked -> {
                when (viewAction.item) {
                    is ProfileItemModel.PreferenceItemModel.CurrencyItemModel -> {
                        // The child component is set on the fragment before the router opens it.
                        router.openOverlay(CurrencyFragment().apply {
                            initialComponent = featureComponent.currencyComponent()
                        })
                    }
                    is ProfileItemModel.PreferenceItemModel.TotalPricePerNightItemModel -> {
                        // The flipped value reaches the combined stream, which rebuilds the row
                        // label.
                        profilePreferences.totalPricePerNight.toggle()
                    }
                    is ProfileItemModel.PreferenceItemModel.UnitSystemItemModel -> {
                        profilePreferences.unitSystem.apply {
                            // Flips between the two units and writes the result as its tag string
                            // under the preference's own key through the underlying store, rather
                            // than storing the enum.
                            val toggledUnitSystem = if (get() == UnitSystem.METRIC) UnitSystem.NON_METRIC else UnitSystem.METRIC
                            delegate.putString(key, getTag(toggledUnitSystem))
                        }
                    }
                }
            }
            is ProfileMvpView.ViewAction.OnCheckablePreferenceItemClicked -> {
                when (viewAction.item) {
                    is ProfileItemModel.CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel -> {
                        profilePreferences.showDormitoryRoomsAndSharedBathrooms.toggle()
                    }
                }
            }
            is ProfileMvpView.ViewAction.OnActionButtonItemClicked -> {
                when (viewAction.item) {
                    ProfileItemModel.ActionButtonItemModel.OpenRateUsItemModel -> {
                        // An already rated app goes straight to the store; otherwise a config
                        // built from build info and remote config decides, and only the OFF mode
                        // skips the rate-us dialog.
                        if (rateUsConditionsTracker.isRated()) {
                            view?.toGooglePlay()
                        } else {
                            val config = RateUsConfigFactory.create(
                                buildInfo = buildInfo,
                                remoteConfigRepository = remoteConfigRepository
                            )

                            if (config.rateMode == RateMode.OFF) {
                                view?.toGooglePlay()
                            } else {
                                profileExternalNavigator.openRateUsDialog(config)
                            }
                        }
                    }
                    ProfileItemModel.ActionButtonItemModel.OpenFeedbackItemModel -> {
                        // The feedback counter goes up on every click, before the intent is built
                        // and whatever the user then does with it.
                        analyticsPreferences.feedbackCount.increment()
                        // No recipient or body is prefilled; only the chooser title, subject and
                        // device info are supplied.
                        view?.sendFeedbackEmail(
                            emailComposer.prepareEmailIntent(
                                chooserTitle = stringProvider.getString(R.string.hl_about_mail_title),
                                subject = stringProvider.getString(R.string.hl_about_mail_subject),
                                email = null,
                                message = null,
                                withDeviceInfo = true
                            )
                        )
                    }
                    ProfileItemModel.ActionButtonItemModel.OpenAboutUsItemModel -> {
                        router.openOverlay(AboutUsFragment().apply {
                            initialComponent = featureComponent.aboutUsComponent()
                        })
                    }
                    ProfileItemModel.ActionButtonItemModel.OpenDevSettingsItemModel -> {
                        profileExternalNavigator.openDeveloperScreen()
                    }
                }
            }
            is ProfileMvpView.ViewAction.OnLoginClicked -> {
                // When auth is unavailable a login click is silently ignored.
                if (authFeatureAvailability.isAuthAvailable()) {
                    externalNavigator.openLoginScreen(authProcessor)
                }
            }
            is ProfileMvpView.ViewAction.OnProfileSettingsClicked -> {
                // The auth state is read synchronously at click time rather than taken from the
                // last bound list.
                when (val authState = profilePreferences.authState.get()) {
                    is AuthState.Authorized -> {
                        router.openModalBottomSheet(
                            AccountInfoFragment().apply {
                                initialComponent = featureComponent.accountInfoComponent()
                            },
                            authState.accountInfo.name
                        )
                    }
                    is AuthState.Unauthorized -> {
                        // Throws an IllegalStateException, so this action must only come from a
                        // view showing the authorized row.
                        error("Unable to open account info in unauthorized state")
                    }
                }
            }
            is ProfileMvpView.ViewAction.OnRestartSearchRequested -> {
                // Restarting the search is left entirely to the external navigator; no local state
                // changes here.
                externalNavigator.restartSearch()
            }
        }
    }
}
