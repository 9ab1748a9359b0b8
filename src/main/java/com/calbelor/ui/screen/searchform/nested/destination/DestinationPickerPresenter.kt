/*
 * Drives a destination picker screen: default history and nearby cities while the query is empty,
 * server autocomplete while it is not, and handling of the user's pick. attachView wires three
 * streams from the view, all ended on detach. The first merges stored history with the empty-query
 * stream. The second sends each non-empty query to the API, with a timeout, and turns the reply or
 * any failure into a view model. The third writes the chosen destination into the shared search
 * form data and closes the overlays.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.app.AppAnalyticsInteractor
import com.calbelor.api.CalbelorApi
import com.calbelor.api.error.ApiRequestError
import com.calbelor.api.model.Poi
import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.location.NearestLocationsProvider
import com.calbelor.sdk.engine.isAirport
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerView.ViewAction
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DestinationPickerPresenter(
    private val appAnalyticsInteractor: AppAnalyticsInteractor,
    private val buildInfo: BuildInfo,
    private val destinationHistoryStorage: DestinationHistoryStorage,
    private val calbelorApi: CalbelorApi,
    private val nearestLocationsProvider: NearestLocationsProvider,
    private val rxSchedulers: RxSchedulers,
    private val searchFormDataInteractor: SearchFormDataInteractor,
    private val searchFormRouter: SearchFormRouter,
    private val stringProvider: StringProvider,
) : BasePresenter<DestinationPickerView>() {

    /**
     * Builds every subscription anew on each attach and relies on subscribeUntilDetach to end
     * them, so no stream outlives the view.
     */
    override fun attachView(view: DestinationPickerView) {
        super.attachView(view)

        // Nearest locations are read at each history emission rather than observed, so a later
        // change shows only when history emits again. A null list gives no cities.
        val historyObservable = destinationHistoryStorage.observeHistory()
            .map { history ->
                val nearestLocations = nearestLocationsProvider.nearestLocations
                DestinationPickerViewModel.DefaultContent(
                    history = history,
                    locations = nearestLocations.orEmpty().map(DestinationData::City),
                )
            }
            .subscribeOn(rxSchedulers.io())
        // startWith("") lets combineLatest show the default content at once, before the user types
        // anything.
        val emptyQueryObservable = view.queryObservable().filter { it.isEmpty() }.startWith("")

        // Default content is shown whenever the query is empty
        Observables.combineLatest(historyObservable, emptyQueryObservable) { defaultContent, _ -> defaultContent }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(view::bindTo, { Timber.w(it) })

        // switchMapSingle drops the pending request when a newer query arrives. Typing "pa" then
        // "par" therefore binds only the "par" reply. Empty queries are filtered out, so a request
        // already running for the last non-empty text is still bound.
        view.queryObservable()
            .filter(String::isNotEmpty)
            .switchMapSingle { query ->
                calbelorApi.autocomplete(query, buildInfo.hotelsSearchMode.engine)
                    .timeout(REQUEST_TIMEOUT, TimeUnit.MILLISECONDS, rxSchedulers.computation())
                    .doOnSuccess { response ->
                        val failed = response.cities.isEmpty() && response.hotels.isEmpty() && response.pois.isEmpty()
                        val analyticsData = appAnalyticsInteractor.analyticsData
                        // Report only the first of consecutive empty responses
                        if (!analyticsData.lastAutoCompleteFailed.get() && failed) {
                            appAnalyticsInteractor.analytics.sendEvent(
                                AppAnalyticsEvent.OnContentError(Constants.ContentError.NoCitiesOrHotels(query))
                            )
                        }
                        // The flag is set only after the check, so the check always sees the
                        // previous reply. Replies that are empty, empty, non-empty, empty send
                        // events for the first and fourth.
                        analyticsData.lastAutoCompleteFailed.set(failed)
                    }
                    .map { response ->
                        when {
                            // Any non-empty list gives content. All three empty gives Empty, which
                            // differs from Error.
                            response.cities.isNotEmpty() || response.hotels.isNotEmpty() || response.pois.isNotEmpty() -> {
                                // The minus removes every element equal to an airport, so each POI
                                // lands in exactly one of the airports and pois lists.
                                val airports = response.pois.filter(Poi::isAirport)
                                DestinationPickerViewModel.AutoCompleteContent(
                                    cities = response.cities.map(DestinationData::City),
                                    hotels = response.hotels.map(DestinationData::Hotel),
                                    airports = airports.map(DestinationData::Poi),
                                    pois = (response.pois - airports).map(DestinationData::Poi),
                                )
                            }
                            else -> DestinationPickerViewModel.Empty
                        }
                    }
                    .doOnError(Timber::w)
                    .onErrorReturn {
                        // onErrorReturn keeps the outer query stream alive after a failed request,
                        // so later typing still runs lookups.
                        DestinationPickerViewModel.Error(
                            stringProvider.getString(
                                when ((it as? ApiRequestError)?.kind) {
                                    // Only an ApiRequestError of kind NETWORK gets the connection
                                    // hint. A timeout or any other error gets the server message.
                                    ApiRequestError.Kind.NETWORK -> R.string.hl_check_connection
                                    else -> R.string.hl_error_message_server
                                }
                            )
                        )
                    }
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .doOnSubscribe { view.showLoading(true) }
                    .doAfterTerminate { view.showLoading(false) }
            }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                { model -> view.bindTo(model) },
                { error -> Timber.e(error) }
            )

        view.actionObservable().subscribeUntilDetach {
            when (it) {
                is ViewAction.MapPointClicked -> searchFormRouter.openMapPointPicker()
                is ViewAction.DestinationClicked -> {
                    // The search data is updated before the overlays close, so the form beneath
                    // already holds the pick.
                    searchFormDataInteractor.updateData(it.data)
                    searchFormRouter.router.closeAllOverlays()
                }
                is ViewAction.UserLocationClicked -> {
                    // A tap on the user's location is stored as a map point tagged USER_LOCATION,
                    // not as a city.
                    val mapPoint = DestinationData.MapPoint(DestinationType.USER_LOCATION, it.coordinates)
                    searchFormDataInteractor.updateData(mapPoint)
                    searchFormRouter.router.closeAllOverlays()
                }
            }
        }
    }

    private companion object {
        /**
         * 10 s expressed as 10,000 ms to match the MILLISECONDS unit passed to timeout.
         */
        val REQUEST_TIMEOUT = TimeUnit.SECONDS.toMillis(10L)
    }
}
