/*
 * Holds the state shared by the offer filter mappers and consumers: titles, the available grouping
 * tabs, and the meal, payment and bed-type filters keyed by integer ids from Key. At construction
 * it reads the repository's agency filter state to decide whether grouping by agency is offered,
 * and it maps each available filter to a Key constant. It also resets the analytics flags for the
 * view-all option. The mappers iterate the keyed maps and look titles up by the same keys, so
 * every key placed in a filter map needs a title. It also supplies an Rx helper that passes the
 * first emission through at once and debounces later ones.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithoutParams

import com.calbelor.R
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.offers.OffersInteractor
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentAtHotelFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferPaymentNowFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OfferRefundableFilter
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersBedTypeFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersGroupSort
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersMealFilters
import com.calbelor.ui.screen.hotel.offers.filters.filter.OffersPaymentFilters
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class OffersFilterInteractor(
    val filtersRepository: FiltersRepository,
    val offersInteractor: OffersInteractor,
    val hotelAnalytics: HotelAnalytics,
    val hotelAnalyticsData: HotelAnalyticsData,
    val hotelOffersRepository: HotelOffersRepository,
    val rxSchedulers: RxSchedulers,
    initialData: HotelScreenInitialData,
    stringProvider: StringProvider
) {

    /**
     * This is true only when the initial data's source is HotelSource.Results; the same test feeds
     * offersFilterViewAllAvailable below.
     */
    val isGlobalFiltersAvailable = initialData.source is HotelSource.Results

    /**
     * Tab titles keyed by Key.Groups; this map must cover every key that groupsByKey can hold.
     */
    val groupsTitles = mapOf(
        Key.Groups.GROUP_ROOMS to stringProvider.getString(R.string.hl_offers_filters_tab_rooms),
        Key.Groups.GROUP_AGENCIES to stringProvider.getString(R.string.hl_offers_filters_tab_agencies),
        Key.Groups.GROUP_PRICES to stringProvider.getString(R.string.hl_offers_filters_tab_prices),
    )

    /**
     * One map serves both meals/payment and bed-type keys, which works only because their Key
     * values (0–7 and 8–9) do not overlap.
     */
    val titles: Map<Int, String> = mapOf(
        Key.MealsPayment.MEALS_BREAKFAST to stringProvider.getString(R.string.hl_hotel_room_option_breakfast),
        Key.MealsPayment.MEALS_BREAKFAST_LUNCH to stringProvider.getString(R.string.hl_hotel_room_option_half_board),
        Key.MealsPayment.MEALS_FULL to stringProvider.getString(R.string.hl_hotel_room_option_full_board),
        Key.MealsPayment.MEALS_ALL_INCLUSIVE to stringProvider.getString(R.string.hl_hotel_room_option_all_inclusive),
        Key.MealsPayment.MEALS_ULTRA_ALL_INCLUSIVE to stringProvider.getString(R.string.hl_hotel_room_option_ultra_all_inclusive),
        Key.MealsPayment.PAYMENT_REFUNDABLE to stringProvider.getString(R.string.hl_hotel_room_option_refund),
        Key.MealsPayment.PAYMENT_AT_BANK to stringProvider.getString(R.string.hl_hotel_room_option_pay_now),
        Key.MealsPayment.PAYMENT_AT_HOTEL to stringProvider.getString(R.string.hl_hotel_room_option_pay_in_hotel),

        Key.BedType.BED_TYPE_DOUBLE to stringProvider.getString(R.string.hl_filter_bed_type_double),
        Key.BedType.BED_TYPE_TWIN_BEDS to stringProvider.getString(R.string.hl_filter_bed_type_twin)
    )

    /**
     * This is assigned in the first init block; Kotlin runs property initializers and init blocks
     * in declaration order.
     */
    val groupsByKey: Map<Int, OffersGroupSort.Type>

    init {
        val filters = filtersRepository.filters
        // A null filters object, null agency filters or any state other than AVAILABLE leaves the
        // agency tab out.
        val shouldAddAgencyGroup = filters?.agencyFilters?.state == Filter.State.AVAILABLE
        // buildMap keeps insertion order, which becomes the tab order: rooms, agencies, prices.
        val groupsByKey = buildMap<Int, OffersGroupSort.Type> {
            put(Key.Groups.GROUP_ROOMS, OffersGroupSort.Type.ByRoom)
            if (shouldAddAgencyGroup) {
                put(Key.Groups.GROUP_AGENCIES, OffersGroupSort.Type.ByAgency)
            }
            put(Key.Groups.GROUP_PRICES, OffersGroupSort.Type.ByPrice)
        }
        this.groupsByKey = groupsByKey
    }

    /**
     * These initializers run after the first init block and before the second, which reads them.
     */
    val mealsFilters: OffersMealFilters = offersInteractor.filters.mealsFilters
    val paymentFilters: OffersPaymentFilters = offersInteractor.filters.paymentFilters
    val bedTypeFilters: OffersBedTypeFilters = offersInteractor.filters.bedTypeFilters

    val mealsPaymentFiltersByKey: Map<Int, FilterWithoutParams<*>>
    val bedTypeFiltersByKey: Map<Int, FilterWithoutParams<*>>

    init {
        // Keyed by the ordinal of the meal type
        val mealsMap = mealsFilters.availableFilters().associateBy { filter ->
            when (filter.meal.ordinal) {
                // Meal ordinal n maps to key n - 1; for example, ordinal 3 gives MEALS_FULL (2).
                // Ordinal 0 or anything above 5 throws IllegalStateException and fails
                // construction.
                1 -> Key.MealsPayment.MEALS_BREAKFAST
                2 -> Key.MealsPayment.MEALS_BREAKFAST_LUNCH
                3 -> Key.MealsPayment.MEALS_FULL
                4 -> Key.MealsPayment.MEALS_ALL_INCLUSIVE
                5 -> Key.MealsPayment.MEALS_ULTRA_ALL_INCLUSIVE
                else -> {
                    error("Unsupported mealType ${filter.meal}")
                }
            }
        }
        // associateBy keeps the last filter for a repeated key, so two filters of one payment type
        // collapse into a single entry, as they do for meals.
        val paymentMap = paymentFilters.availableFilters().associateBy { filter ->
            when (filter) {
                is OfferRefundableFilter -> {
                    Key.MealsPayment.PAYMENT_REFUNDABLE
                }
                is OfferPaymentNowFilter -> {
                    Key.MealsPayment.PAYMENT_AT_BANK
                }
                is OfferPaymentAtHotelFilter -> {
                    Key.MealsPayment.PAYMENT_AT_HOTEL
                }
            }
        }

        // toSortedMap orders entries by key, so lists show meals in Key order followed by payment
        // options, whatever order availableFilters returned.
        mealsPaymentFiltersByKey = buildMap<Int, FilterWithoutParams<*>> {
            putAll(mealsMap)
            putAll(paymentMap)
        }.toSortedMap()

        val bedTypeMap = bedTypeFilters.availableFilters().associateBy { filter ->
            when (filter) {
                is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed -> Key.BedType.BED_TYPE_DOUBLE
                is OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds -> Key.BedType.BED_TYPE_TWIN_BEDS
            }
        }

        // This map is left unsorted; associateBy preserves the order of availableFilters, so
        // bed-type items appear in that order.
        bedTypeFiltersByKey = bedTypeMap

        // Each construction resets the view-all analytics: availability mirrors
        // isGlobalFiltersAvailable, and the selection starts false until
        // DisableGlobalFiltersConsumer sets it.
        hotelAnalyticsData.offersFilterViewAllAvailable.set(initialData.source is HotelSource.Results)
        hotelAnalyticsData.offersFilterViewAll.set(false)
    }

    /**
     * Emits the first item immediately, then debounces later items by 5 ms on the computation
     * scheduler, so a burst spaced under 5 ms yields only its last item. concat subscribes to the
     * source again after the first item, and skip(1) drops that second run's first item.
     */
    fun <T : Any> Observable<T>.firstImmediate(): Observable<T> {
        val firstEmission = this
            .firstElement()
            .toObservable()
        val otherEmissions = this
            .skip(1)
            .debounce(5, TimeUnit.MILLISECONDS, rxSchedulers.computation())

        return Observable.concat(firstEmission, otherEmissions)
    }

    /**
     * These integer ids serve as map keys and, through toString, as item keys in the view models;
     * values must stay distinct across MealsPayment and BedType because both share titles.
     */
    object Key {
        object Groups {
            const val GROUP_ROOMS = 0
            const val GROUP_AGENCIES = 1
            const val GROUP_PRICES = 2
        }

        object MealsPayment {
            const val MEALS_BREAKFAST = 0
            const val MEALS_BREAKFAST_LUNCH = 1
            const val MEALS_FULL = 2
            const val MEALS_ALL_INCLUSIVE = 3
            const val MEALS_ULTRA_ALL_INCLUSIVE = 4

            const val PAYMENT_REFUNDABLE = 5
            const val PAYMENT_AT_BANK = 6
            const val PAYMENT_AT_HOTEL = 7
        }

        object BedType {
            const val BED_TYPE_DOUBLE = 8
            const val BED_TYPE_TWIN_BEDS = 9
        }
    }
}
