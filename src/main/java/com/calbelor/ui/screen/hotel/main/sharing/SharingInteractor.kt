/*
 * Builds what is needed to share a hotel: the hotel, search parameters, offers, a link and a
 * one-line text. share() combines the latest hotel info, offers and search parameters from the
 * repositories. It then asks SharingRepository for a link and maps each link to a SharingViewModel
 * through composeSharingText. Each link emitted also records into analytics whether it is a short
 * link.
 */
package com.calbelor.ui.screen.hotel.main.sharing

import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.kotlin.bestMinOffer
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.sharing.SharingRepository
import com.ixdelia.utils.DeviceInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import kotlin.Triple
import javax.inject.Inject

class SharingInteractor @Inject constructor(
    private val hotelInfoRepo: HotelInfoRepository,
    private val offersRepo: HotelOffersRepository,
    private val deviceInfo: DeviceInfo,
    private val priceFormatter: PriceFormatter,
    private val sharingRepository: SharingRepository,
    private val analyticsData: HotelAnalyticsData
) {

    fun share(): Single<SharingViewModel> {
        // combineLatest emits only after all three sources have emitted at least once.
        // firstOrError then keeps just the first view model, so later repository updates are
        // ignored. If the stream completes without emitting, the Single fails.
        return Observables.combineLatest(
            hotelInfoRepo.hotelInfo,
            offersRepo.hotelDataWithAllOffers,
            offersRepo.searchParams.toObservable()
        ) { hotelInfo, hotelData, searchParams ->
            Triple(hotelInfo.hotel, hotelData, searchParams)
        }
            .flatMap { (hotel, hotelData, searchParams) ->
                observeHotelLink(hotel, searchParams, hotelData.offers)
            }
            .firstOrError()
    }

    fun observeHotelLink(hotel: Hotel, searchParams: SearchParams, offers: List<Proposal>): Observable<SharingViewModel> {
        // doOnNext runs for every emitted link before the mapping, so the analytics flag follows
        // the latest link.
        return sharingRepository.observeHotelLink(hotel.id, searchParams, deviceInfo.isTablet)
            .doOnNext { analyticsData.sharingShortcut.set(it.isShort) }
            .flatMapSingle { hotelLink ->
                val hotelUrl = hotelLink.link
                Single.just(
                    SharingViewModel(
                        hotel = hotel,
                        searchParams = searchParams,
                        offers = offers,
                        url = hotelUrl,
                        sharingText = composeSharingText(hotelUrl, hotel, searchParams, offers)
                    )
                )
            }
    }

    fun composeSharingText(hotelUrl: String, hotel: Hotel, searchParams: SearchParams, offers: List<Proposal>): String {
        return with(StringBuilder()) {
            // With offers, the text is name, best price and URL joined by " — ". Without offers,
            // it is name and URL only. If bestMinOffer finds nothing, the price part is an empty
            // string between the separators.
            if (hasPriceInfo(offers)) {
                append(hotel.name)
                append(" — ")
                append(formatBestPrice(hotel, searchParams, offers))
                append(" — ")
                append(hotelUrl)
            } else {
                append(hotel.name)
                append(" — ")
                append(hotelUrl)
            }
            toString()
        }
    }

    fun hasPriceInfo(offers: List<Proposal>): Boolean {
        // Any non-empty list counts as having price info, whatever the proposals hold.
        return offers.isNotEmpty()
    }

    fun formatBestPrice(hotel: Hotel, searchParams: SearchParams, offers: List<Proposal>): String {
        // The price is formatted in the currency taken from the search parameters' additional
        // data.
        return offers.bestMinOffer(hotel)?.let { bestOffer ->
            priceFormatter.format(bestOffer.price, searchParams.additionalData.currency)
        } ?: ""
    }
}
