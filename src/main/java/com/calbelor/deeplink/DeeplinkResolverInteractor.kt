/*
 * Turns an incoming deep link into a screen state published on a relay: Loading first, then either
 * LaunchSearchFormData or Error. Short-link hosts are expanded on the io scheduler, and the
 * expanded URL comes back through NewDataUrlHandler into onNewLaunchParams; any other URI is
 * parsed straight into LaunchParams. The destination is resolved in priority order: hotel id,
 * location id, destination autocomplete, then saved instant-app preferences. Dates and guests from
 * the params are then attached to it. Each subscription is added to the shared disposables.
 */
package com.calbelor.deeplink

import android.net.Uri
import com.calbelor.api.CalbelorApi
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.params.CalendarData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.GuestsData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DeeplinkResolverInteractor(
    val api: CalbelorApi,
    val buildInfo: BuildInfo,
    val urlShortener: UrlShortener,
    val rxSchedulers: RxSchedulers,
    val searchPreferences: SearchPreferences
) {

    /**
     * Keeps the latest state, so a new observer receives the last emitted value at once; it starts
     * empty.
     */
    val deeplinkResolverViewModel = BehaviorRelay.create<DeeplinkResolverViewModel>()
    val disposables = CompositeDisposable()

    /**
     * A short link is expanded first; any other URI is read as launch params.
     */
    fun onNewData(uri: Uri) {
        // The host must match exactly; a URI with a null host is not in the set and is parsed as
        // launch params.
        if (uri.host in SHORT_URL_HOSTS) {
            deeplinkResolverViewModel.accept(DeeplinkResolverViewModel.Loading)
            // The request runs on io and its result is delivered on ui; an expanded URL re-enters
            // through onNewLaunchParams, and a failure emits Error.
            urlShortener.unshorten(uri.toString())
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.ui())
                .subscribeBy(onSuccess = NewDataUrlHandler(this), onError = NewDataErrorHandler(this))
                .addTo(disposables)
        } else {
            onNewLaunchParams(LaunchParams.fromUri(uri))
        }
    }

    fun onNewLaunchParams(launchParams: LaunchParams) {
        deeplinkResolverViewModel.accept(DeeplinkResolverViewModel.Loading)
        // A hotel id wins over a location id when both are present; null here means neither id was
        // given.
        val destinationDataSingle: Single<DestinationData>? = when {
            launchParams.hotelId != null -> {
                api.hotelInfo(launchParams.hotelId.toInt(), buildInfo.hotelsSearchMode.engine)
                    .timeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS, rxSchedulers.io())
                    .map { DestinationData.Hotel(it) }
            }
            launchParams.locationId != null -> {
                api.cityInfo(
                    launchParams.locationId.toInt(),
                    buildInfo.hotelsSearchMode.engine
                             ).timeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS, rxSchedulers.io())
                    .map { DestinationData.City(it) }
            }
            else -> null
        }
        // The fallbacks are tried in order: autocomplete by destination text, then saved
        // preferences for an instant app, and otherwise an immediate error.
        val resultDestinationDataSingle: Single<DestinationData> = when {
            destinationDataSingle != null -> destinationDataSingle
            launchParams.destination != null -> {
                api.autocomplete(launchParams.destination, buildInfo.hotelsSearchMode.engine)
                    .timeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS, rxSchedulers.io())
                    .map { autocompleteResponse ->
                        val city = autocompleteResponse.cities.find {
                            // A city is picked when any of its iatas contains the destination as a
                            // substring, for example "MOW" inside "MOW"; otherwise the first city
                            // is used. Hotels are used only when there are no cities at all.
                            it.iatas.any { it.contains(launchParams.destination) }
                        } ?: autocompleteResponse.cities.firstOrNull()
                        val hotel = autocompleteResponse.hotels.firstOrNull()
                        // The throw inside map becomes an error of the Single, which later ends as
                        // the Error state.
                        when {
                            city != null -> DestinationData.City(city)
                            hotel != null -> DestinationData.Hotel(hotel)
                            else -> null
                        } ?: throw IllegalArgumentException("Invalid destination data ${launchParams.destination}")
                    }
            }
            launchParams.instantApp == true -> {
                // Reads the saved preferences on subscription, so a missing value ends as Error.
                Single.fromCallable { searchPreferences.searchParams.get()!!.destinationData }
            }
            else -> Single.error(IllegalArgumentException("Invalid launch params destination data"))
        }
        // There is no observeOn here, so the relay receives the result on the thread that finishes
        // the request, unlike the ui delivery in onNewData.
        resultDestinationDataSingle.subscribeOn(rxSchedulers.io())
            .map<DeeplinkResolverViewModel> { destinationData ->
                val calendarDataVariety = if (launchParams.checkIn != null && launchParams.checkOut != null) {
                    CalendarData(launchParams.checkIn, launchParams.checkOut)
                } else {
                    null
                }
                val guestsData = if (launchParams.adults != null || launchParams.children != null) {
                    // When only children are given, adults default to 2; for example, children [5]
                    // gives GuestsData(2, [5]).
                    GuestsData(launchParams.adults ?: 2, launchParams.children ?: listOf())
                } else {
                    null
                }
                DeeplinkResolverViewModel.LaunchSearchFormData(
                    destinationData,
                    calendarDataVariety,
                    guestsData,
                    launchParams.selection,
                    launchParams.startSearch
                )
            }
            .onErrorReturnItem(DeeplinkResolverViewModel.Error)
            .subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = { deeplinkResolverViewModel.accept(it) }
            ).addTo(disposables)
    }

    sealed class DeeplinkResolverViewModel {

        object Idle : DeeplinkResolverViewModel()

        object Loading : DeeplinkResolverViewModel()

        object Error : DeeplinkResolverViewModel()

        /**
         * Equality is by value over all five fields, so two forms built from the same params
         * compare equal.
         */
        class LaunchSearchFormData(
            val destinationData: DestinationData,
            val calendarData: CalendarData?,
            val guestsData: GuestsData?,
            val hotelSelection: List<Int>?,
            val startSearch: Boolean
        ) : DeeplinkResolverViewModel() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LaunchSearchFormData) return false

                if (destinationData != other.destinationData) return false
                if (calendarData != other.calendarData) return false
                if (guestsData != other.guestsData) return false
                if (hotelSelection != other.hotelSelection) return false
                if (startSearch != other.startSearch) return false

                return true
            }

            override fun hashCode(): Int {
                var result = destinationData.hashCode()
                // A null field contributes 0 and startSearch contributes 1 or 0, matching the
                // fields compared in equals.
                result = 31 * result + (calendarData?.hashCode() ?: 0)
                result = 31 * result + (guestsData?.hashCode() ?: 0)
                result = 31 * result + (hotelSelection?.hashCode() ?: 0)
                result = 31 * result + (if (startSearch) 1 else 0)
                return result
            }

            override fun toString(): String {
                return "LaunchSearchFormData(destinationData=$destinationData, calendarData=$calendarData, guestsData=$guestsData, hotelSelection=$hotelSelection, startSearch=$startSearch)"
            }
        }
    }

    private companion object {
        val SHORT_URL_HOSTS = setOf(
            "htl.io"
        )
        /**
         * This applies to each API call; when it expires, the call fails with a TimeoutException
         * and the flow ends as Error.
         */
        const val API_TIMEOUT_SECONDS = 45L
    }
}
