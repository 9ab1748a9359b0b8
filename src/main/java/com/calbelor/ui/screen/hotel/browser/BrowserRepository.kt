/*
 * Resolves the link a hotel browser screen should open and publishes it on linkRelay. A review
 * link is emitted during construction. For room-select and offer data, the constructor reads the
 * search id from the current search result and calls handleCalbelorDeepLink, which requests click
 * info off the main thread and emits only a non-empty deeplink. Failures are logged rather than
 * emitted, and the request's subscription is held in disposable until that is cleared.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.api.CalbelorApi
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BrowserRepository(
    val calbelorApi: CalbelorApi,
    initialData: HotelScreenInitialData,
    browserData: BrowserData,
    searchRepository: SearchRepository
) {

    /**
     * A BehaviorRelay keeps the latest link, so a subscriber that attaches after the request
     * finishes still receives it.
     */
    val linkRelay = BehaviorRelay.create<String>()
    val disposable = CompositeDisposable()

    init {
        // Both network branches need searchStream to hold a Search.Results at construction time;
        // any other value makes the cast throw inside the constructor.
        when (browserData) {
            is BrowserData.Review -> linkRelay.accept(browserData.link)
            is BrowserData.RoomSelect -> {
                val searchId = (searchRepository.searchStream.value as Search.Results).searchInfo.searchId
                handleCalbelorDeepLink(
                    searchId = searchId,
                    hotelId = initialData.hotelId,
                    gateId = browserData.gateId,
                    roomId = browserData.roomId
                )
            }
            is BrowserData.Offer -> {
                val searchId = (searchRepository.searchStream.value as Search.Results).searchInfo.searchId
                handleCalbelorDeepLink(
                    searchId = searchId,
                    hotelId = initialData.hotelId,
                    gateId = browserData.gateId,
                    roomId = browserData.roomId
                )
            }
        }
    }

    fun handleCalbelorDeepLink(searchId: String, hotelId: Int, gateId: Int, roomId: Int) {
        calbelorApi.service.searchClick(
            searchId,
            hotelId,
            roomId,
            gateId,
            "deeplink,price,gate_name,official_website,webviewjs"
        ).map { calbelorApi.deeplinkInfoMapper.map(it) }
            .flatMap {
                // An empty deeplink becomes an error, so it goes through the same retry path as a
                // failed request.
                if (it.deeplink.isEmpty()) Single.error(InvalidDeeplinkException())
                else Single.just(it)
            }
            .toFlowable()
            .retry(2) { true }
            .singleOrError()
            .map { it.deeplink }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.w(it) },
                onSuccess = { linkRelay.accept(it) }
            )
            .addTo(disposable)
    }

    class InvalidDeeplinkException : Exception()
}
