/*
 * Presenter for a search form that binds the form's data to the view and turns each view action
 * into navigation, a location lookup or the start of a search. Form data flows from
 * dataInteractor.dataRelay, seeded with the current params, into view.bindTo. When
 * shouldSaveAllChanges is set, saved search params and currency changes are also fed back into the
 * interactor. Those subscriptions are held in dataInteractor.disposables and cleared in
 * detachView. A search persists the params with the profile currency, records history for most
 * destination types, and then replaces the hotels tab content with a search screen.
 */
package com.calbelor.ui.screen.searchform.nested

import android.Manifest
import android.location.Location

import cyvatix.common.mvp.presenter.BasePresenter

import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.email.toCoordinates
import com.calbelor.core.location.LastKnownLocationProvider
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.CalendarCheckInClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.CalendarCheckOutClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.DestinationClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.GuestsClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.MapPointPickerRequested
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.MyLocationClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.SearchClicked
import com.calbelor.ui.screen.searchform.nested.SearchFormMvpView.ViewAction.TonightHotelsRequested
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerFragment
import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerType
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerFragment
import com.calbelor.ui.screen.searchform.nested.guests.GuestsPickerFragment
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor

import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionCheckResult
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionsDeniedException
import com.ixdelia.utils.BuildInfo

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Every collaborator comes in through the constructor. Navigation and string lookups all go
 * through SearchFormRouter and its router, component and strings members.
 */
class SearchFormPresenter(
    private val buildInfo: BuildInfo,
    private val dataInteractor: SearchFormDataInteractor,
    private val destinationHistoryStorage: DestinationHistoryStorage,
    private val locationProvider: LastKnownLocationProvider,
    private val mrButler: MrButler,
    private val profilePreferences: ProfilePreferences,
    private val router: SearchFormRouter,
    private val searchPreferences: SearchPreferences,
    private val searchRepository: SearchRepository,
    private val appAnalyticsInteractor: AppAnalyticsInteractor
) : BasePresenter<SearchFormMvpView>() {

    /**
     * Holds the running location request. processLocationRequest disposes it first, so repeated
     * taps never leave two lookups racing to set the destination.
     */
    private var locationDisposable: Disposable? = null

    override fun attachView(view: SearchFormMvpView) {
        super.attachView(view)
        // Keeps the form data in sync with the saved preferences
        if (dataInteractor.shouldSaveAllChanges) {
            // Each emission of the saved search params replaces the form data through updateData.
            dataInteractor.searchPreferences.searchParams.asObservable()
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { dataInteractor.updateData(it) }
                )
                .addTo(dataInteractor.disposables)
            // Only the currency changes. The other additional fields are copied from searchParams
            // as they stand when the currency emits.
            dataInteractor.profilePreferences.currency.asObservable()
                .map { dataInteractor.searchParams.additionalData.copy(currency = it) }
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = { dataInteractor.updateData(it) }
                )
                .addTo(dataInteractor.disposables)
        }
        // startWith binds the view with the current params right away, instead of waiting for the
        // relay's next emission.
        dataInteractor.dataRelay.startWith(dataInteractor.searchParams)
            .subscribeUntilDetach(
                onError = { Timber.e(it) },
                onNext = { view.bindTo(it) }
            )
        view.observeViewActions()
            .subscribeUntilDetach(onNext = { action: ViewAction ->
                when (action) {
                    DestinationClicked -> handleLocationChangeClicked(isMapPointPicker = false)
                    MapPointPickerRequested -> handleLocationChangeClicked(isMapPointPicker = true)
                    CalendarCheckInClicked -> handleCalendarClicked(isCheckInClicked = true)
                    CalendarCheckOutClicked -> handleCalendarClicked(isCheckInClicked = false)
                    GuestsClicked -> {
                        // The guests picker gets its component before opening, as a modal bottom
                        // sheet titled with the guests string.
                        val component = router.component.guestsPickerComponent()
                        val fragment = GuestsPickerFragment()
                        fragment.initialComponent = component
                        router.router.openModalBottomSheet(
                            fragment,
                            router.strings.getString(R.string.hl_guests_title)
                        )
                    }
                    MyLocationClicked -> processLocationRequest()
                    TonightHotelsRequested -> {
                        // Resets the dates to a default CalendarData before the location lookup,
                        // so the tonight search does not keep previously chosen dates.
                        dataInteractor.updateData(CalendarData())
                        processLocationRequest()
                    }
                    SearchClicked -> {
                        // Marks the search form as the search start source before anything else,
                        // so analytics see it when the search begins.
                        val searchStartSource = appAnalyticsInteractor.analyticsData.searchStartSource
                        searchStartSource.set(
                            searchStartSource.serialize(Constants.SearchStartSource.SEARCH_FORM)
                        )
                        val currentParams = dataInteractor.searchParams
                        // The profile currency read at click time overrides the form's currency.
                        // This matters because the currency subscription above only runs when
                        // shouldSaveAllChanges is set.
                        val searchParams = currentParams.copy(
                            additionalData = currentParams.additionalData.copy(
                                currency = profilePreferences.currency.get()
                            )
                        )
                        searchPreferences.searchParams.set(searchParams)
                        val destinationData = searchParams.destinationData
                        // Destinations of type USER_LOCATION or MAP_POINT are kept out of history,
                        // and any other type is saved. The location lookup below produces
                        // USER_LOCATION destinations, so those never reach history.
                        if (destinationData.type !in listOf(
                                DestinationType.USER_LOCATION,
                                DestinationType.MAP_POINT
                            )
                        ) {
                            // A failed history write is only logged and does not stop the search.
                            destinationHistoryStorage.addItem(destinationData)
                                .subscribeUntilDetach(
                                    { },
                                    { Timber.e(it) }
                                )
                        }
                        // The order is: start the search, close the form with afterSearch set,
                        // clear the hotels tab back stack, then open a fresh SearchFragment
                        // without a back stack entry. After this, the search screen is the tab's
                        // only entry.
                        searchRepository.startCitySearch()
                        router.router.closeSearchForm(afterSearch = true)
                        router.router.clearTabBackStack(HotelsTab)
                        val searchFragment = SearchFragment.create(searchFeatureDependencies())
                        router.router.openScreen(searchFragment, HotelsTab, addToBackstack = false)
                    }
                }
            }, onError = { Timber.w(it) })
    }

    override fun detachView() {
        // Clears the preference subscriptions before the base detach. Without this, every
        // attachView would add another pair, and each pair would call updateData on every change.
        dataInteractor.disposables.clear()
        super.detachView()
    }

    /**
     * Both branches open the same overlay and differ only in initialType: FULL for a check-in tap
     * and CHECK_OUT for a check-out tap.
     */
    private fun handleCalendarClicked(isCheckInClicked: Boolean) {
        if (isCheckInClicked) {
            val fragment = DatesPickerFragment()
            fragment.datesPickerComponentBuilder = router.component.datesPickerComponentBuilder()
            fragment.initialType = DatesPickerType.FULL
            router.router.openOverlay(fragment)
        } else {
            val fragment = DatesPickerFragment()
            fragment.datesPickerComponentBuilder = router.component.datesPickerComponentBuilder()
            fragment.initialType = DatesPickerType.CHECK_OUT
            router.router.openOverlay(fragment)
        }
    }

    /**
     * The map point picker is left entirely to the router. The destination picker is built here
     * with its component and shown as an overlay.
     */
    private fun handleLocationChangeClicked(isMapPointPicker: Boolean) {
        if (isMapPointPicker) {
            router.openMapPointPicker()
        } else {
            val component = router.component.destinationPickerComponent()
            val fragment = DestinationPickerFragment()
            fragment.initialComponent = component
            router.router.openOverlay(fragment)
        }
    }

    /**
     * The flow is to check and then request fine location permission, fail with
     * PermissionsDeniedException if the request is denied, and otherwise take the last known
     * location. A found location becomes a USER_LOCATION MapPoint destination. The loading
     * indicator is shown on subscribe and hidden after success or error, and every failure ends up
     * logged as a warning.
     */
    private fun processLocationRequest() {
        locationDisposable?.dispose()
        // zip pairs two results: the status before the request (from check) and the status after
        // it (from request).
        locationDisposable = Singles.zip(
            mrButler.checkSingle(Manifest.permission.ACCESS_FINE_LOCATION),
            mrButler.requestSingle(Manifest.permission.ACCESS_FINE_LOCATION)
        ) { permission1: PermissionCheckResult, permission2: PermissionCheckResult ->
            permission1 to permission2
        }.flatMap { (status: PermissionCheckResult, newStatus: PermissionCheckResult) ->
            if (newStatus is PermissionDenied) {
                // The settings dialog appears only when no rationale should be shown and the
                // request left the status unchanged. For example, a status that was denied before
                // and is still equally denied after counts, because asking again achieved nothing.
                if (!newStatus.shouldShowRequestPermissionRationale && status == newStatus) {
                    (view as? SearchFormMvpView)?.showLocationPermissionDialog(buildInfo)
                }
                // The exception text names the fine location permission that was refused.
                val exception = PermissionsDeniedException(
                    "Denied permission ${Manifest.permission.ACCESS_FINE_LOCATION}"
                )
                // The typed error ends the chain, so onSuccess never runs and the destination is
                // left as it was.
                Single.error<Location>(exception)
            } else {
                // Only failures of the location lookup are shown to the view. A permission denial
                // skips this branch, so the user never sees it as an error message.
                locationProvider.observeLastLocation(runtimePermissionRequest = true)
                    .toSingle()
                    .doOnError { error ->
                        (view as? SearchFormMvpView)?.showError(error)
                    }
            }
        }.doOnSubscribe {
            (view as? SearchFormMvpView)?.showLocationLoading(true)
        }.doAfterTerminate {
            (view as? SearchFormMvpView)?.showLocationLoading(false)
        }.subscribeUntilDetach(
            onSuccess = { location: Location ->
                val destination = DestinationData.MapPoint(
                    type = DestinationType.USER_LOCATION,
                    location = location.toCoordinates()
                )
                dataInteractor.updateData(destination)
            },
            onError = { error ->
                Timber.w(error, "Failed to get user location")
            }
        )
    }
}
