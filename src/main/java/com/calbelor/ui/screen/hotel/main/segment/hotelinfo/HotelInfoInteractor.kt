/*
 * Builds the display model for the hotel info section and publishes it through a relay. At
 * construction it subscribes to the search parameters and, for them, combines hotel info, offer
 * badges and the currency preference into a LoadedData. That LoadedData's map holds one formatted
 * text per field, and fields that come out empty are dropped. It emits again whenever any of the
 * three sources emits. Without search parameters the price group is left out, and any failure
 * while building is logged and turns into Empty.
 */
package com.calbelor.ui.screen.hotel.main.segment.hotelinfo

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.text.inSpans
import com.calbelor.R
import com.calbelor.api.model.Amenities.Amenity
import com.calbelor.api.model.Badge
import com.calbelor.api.model.PropertyType
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.dialog.propertyName
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoData.*
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel.Empty
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoModel.LoadedData
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.entity.HotelInfo
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.kotlin.format
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.Function3
import timber.log.Timber

class HotelInfoInteractor(
    private val colorProvider: ColorProvider,
    private val currencySignFormatter: CurrencySignFormatter,
    private val hotelOffersRepository: HotelOffersRepository,
    private val infoRepository: HotelInfoRepository,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Replays the latest model to each new subscriber; a relay cannot receive errors, and build
     * failures have already been mapped to Empty before reaching it.
     */
    val hotelInfoModel = BehaviorRelay.create<HotelInfoModel>()

    init {
        // Starting the subscription here means observers get models without any further call; the
        // subscription is disposed together with this component through keepUntilDestroy.
        observeHotelInfo()
    }

    fun observeHotelInfo() {
        // Each search-params value is turned into its model stream; if the outer flatMapObservable
        // produces no item at all, switchIfEmpty falls back to the stream built with null params,
        // whose models never contain a price group.
        hotelOffersRepository.searchParams.flatMapObservable { searchParams ->
            createHotelInfoModelObservable(searchParams)
        }.switchIfEmpty(
            createHotelInfoModelObservable(null)
        ).subscribe({
            hotelInfoModel.accept(it)
        }, {
            Timber.w(it)
        }).keepUntilDestroy()
    }

    fun createHotelInfoModelObservable(
        searchParams: SearchParams?
    ): Observable<HotelInfoModel> {
        val hotelInfoObservable = infoRepository.hotelInfo
        // Badges start as an empty list so combineLatest can emit as soon as hotel info and
        // currency are available, without waiting for the offers to load.
        val badgesObservable = hotelOffersRepository.hotelDataWithAllOffers
            .map { it.badges }
            .startWith(emptyList<Badge>())
        return Observable
            .combineLatest(
                hotelInfoObservable, badgesObservable, profilePreferences.currency.asObservable(),
                Function3<HotelInfo, List<Badge>, String, HotelInfoModel> { info, badges, currency ->
                    val hotel = info.hotel
                    // An empty badge list, including that initial one, falls back to the badges
                    // carried in the hotel info itself.
                    LoadedData(
                        hotel.propertyType, badges.takeUnless { it.isEmpty() } ?: hotel.badges,
                        mutableMapOf<HotelInfoData, CharSequence>()
                            .apply {
                                put(NAME, hotel.name)
                                // Joins the extended type name and the pluralised room count with
                                // a comma only when both exist; for example OTHER with 0 rooms
                                // gives an empty string, which filterValues later removes.
                                put(ROOMS_COUNT, StringBuilder()
                                    .apply {
                                        if (hotel.extendedPropertyType != PropertyType.Extended.OTHER) {
                                            append(hotel.extendedPropertyType.propertyName(stringProvider))
                                        }
                                        if (isNotEmpty() && hotel.roomCount > 0) {
                                            append(", ")
                                        }
                                        if (hotel.roomCount > 0) {
                                            append(stringProvider.getQuantityString(R.plurals.hl_hotel_rooms_count, hotel.roomCount, hotel.roomCount))
                                        }
                                    }
                                    .toString()
                                )
                                put(
                                    OPENING_YEAR,
                                    hotel.yearOpened?.run { stringProvider.getString(R.string.hl_hotel_opening_year, this) }.orEmpty()
                                )
                                put(
                                    RENOVATION_YEAR,
                                    hotel.yearRenovated?.run { stringProvider.getString(R.string.hl_hotel_renovation_year, this) }.orEmpty()
                                )
                                // The currency sign comes from the search params, so without them
                                // no PRICE_GROUP entry is added and the labelled return skips only
                                // this block.
                                hotel.priceGroup?.also priceGroup@{
                                    val priceGroupDollars = it
                                    if (searchParams == null) return@priceGroup
                                    val signDollar = currencySignFormatter.getSign(searchParams.additionalData.currency)
                                    put(PRICE_GROUP,
                                        SpannableStringBuilder()
                                            .append(stringProvider.getString(R.string.hl_hotel_price_group, ""))
                                            .apply {
                                                // For a price group of 3 this appends three plain
                                                // signs and then one sign in the secondary colour,
                                                // four in total; for values above 4 the second
                                                // repeat gets a negative count and runs zero times.
                                                repeat(priceGroupDollars) {
                                                    append(signDollar)
                                                }
                                                // Remaining signs up to four are shown in the secondary text color
                                                repeat(4 - priceGroupDollars) {
                                                    inSpans(ForegroundColorSpan(colorProvider.getColor(R.color.text_secondary))) {
                                                        append(signDollar)
                                                    }
                                                }
                                            }
                                    )

                                }
                                // Language names are lowercased, blank ones are dropped, and the
                                // rest are joined with commas; an empty language list yields an
                                // empty string, so no entry survives.
                                put(STAFF_LANGUAGE,
                                    hotel.amenitiesV2.languageAmenities.takeIf(List<*>::isNotEmpty)
                                        ?.let { stringProvider.getString(R.string.hl_hotel_staff_languages, it.map(Amenity::name).map(String::toLowerCase).filterNot(String::isBlank).joinToString(", ")) }
                                        .orEmpty()
                                )
                                // Access time is shown only when both check-in and check-out
                                // format to non-null text; if either is missing the value is empty
                                // and is filtered out.
                                put(ACCESS_TIME,
                                    Pair(hotel.checkIn?.format(), hotel.checkOut?.format())
                                        .takeIf { it.first != null && it.second != null }
                                        ?.let { stringProvider.getString(R.string.hl_hotel_info_details_access_time_format, it.first!!, it.second!!) }
                                        .orEmpty()
                                )
                                // The 24-hour desk entry exists only when an amenity with that
                                // exact slug is present, and it shows that amenity's name.
                                hotel.amenitiesV2.hotelAmenities
                                    .find { it.slug == "24_hours_front_desk_service" }
                                    ?.also { put(AMENITY_24_DESK, it.name) }
                            }
                            .filterValues { it.isNotEmpty() }
                    )
                }
            )
            .doOnError(Timber::w)
            .onErrorReturn { Empty }
    }
}
