/*
 * Builds the offer-screen filter tree from a list of proposals and carries over enabled states
 * from an optional saved Filters object. Saved meal and payment states are first read into local
 * state. A child filter is then created only for meal types and payment options that some proposal
 * actually has, while bed-type children come from the saved room-amenity filters. The three groups
 * are wrapped in one OffersGroupFilters, which observe, inInitialState and reset all delegate to.
 */
package com.calbelor.ui.screen.hotel.offers.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.BedTypeFilter
import com.calbelor.core.filters.filter.DoubleBedFilter
import com.calbelor.core.filters.filter.PaymentAtHotelFilter
import com.calbelor.core.filters.filter.PaymentNowFilter
import com.calbelor.core.filters.filter.RefundableFilter
import com.calbelor.core.filters.filter.TwinBedsFilter
import io.reactivex.Observable

class OffersFilters(
    filters: Filters?,
    unfilteredOffers: List<Proposal>
) {

    val mealsFilters: OffersMealFilters
    val paymentFilters: OffersPaymentFilters
    val bedTypeFilters: OffersBedTypeFilters
    val filters: OffersGroupFilters<OffersFilter>

    init {
        // Saved enabled state per meal type. If two saved filters share a meal, the later one
        // overwrites the earlier.
        val mealsByType: MutableMap<Proposal.MealType, Boolean> = LinkedHashMap()

        // These stay false when filters is null or a payment type was never saved.
        var isPayAtHotelEnabled = false
        var isPayNowEnabled = false
        var isRefundableEnabled = false

        filters?.mealsFilters?.childFilters?.forEach { mealsFilter ->
            mealsByType += mealsFilter.meal to mealsFilter.isEnabled
        }
        // Saved payment filters of any other subclass are ignored by this when.
        filters?.paymentFilters?.childFilters?.forEach { filter ->
            when (filter) {
                is PaymentNowFilter -> isPayNowEnabled = filter.isEnabled
                is PaymentAtHotelFilter -> isPayAtHotelEnabled = filter.isEnabled
                is RefundableFilter -> isRefundableEnabled = filter.isEnabled
            }
        }

        mealsFilters = OffersMealFilters().apply {
            // Yields meal types in first-appearance order without NONE; offers with meals A, NONE,
            // A, B give filters for A then B.
            val mealTypes = unfilteredOffers
                .filter { it.options.mealType != Proposal.MealType.NONE }
                .distinctBy { it.options.mealType }
                .map { it.options.mealType }
            childFilters = mealTypes.map { mealType ->
                val isMealEnabled = mealsByType[mealType] ?: false
                OfferMealsFilter(mealType, unfilteredOffers, isMealEnabled)
            }
        }
        paymentFilters = OffersPaymentFilters().apply {
            val payAtHotelFilters = mutableListOf<OfferPaymentFilter>()
            // Each payment filter is added only if at least one offer supports it, in the fixed
            // order pay-at-hotel, pay-now, refundable.
            if (unfilteredOffers.any { it.options.payLater }) {
                payAtHotelFilters += OfferPaymentAtHotelFilter(unfilteredOffers, isPayAtHotelEnabled)
            }
            if (unfilteredOffers.any { it.options.payNow }) {
                payAtHotelFilters += OfferPaymentNowFilter(unfilteredOffers, isPayNowEnabled)
            }
            if (unfilteredOffers.any { it.options.refundable }) {
                payAtHotelFilters += OfferRefundableFilter(unfilteredOffers, isRefundableEnabled)
            }
            childFilters = payAtHotelFilters
        }
        bedTypeFilters = OffersBedTypeFilters().apply {
            // Bed-type children are not checked against the offers. The list is empty when filters
            // or its roomAmenityFilters is null.
            childFilters = filters?.roomAmenityFilters?.availableFilters().orEmpty()
                .filterIsInstance<BedTypeFilter>()
                .map { filter ->
                    when (filter) {
                        is DoubleBedFilter -> OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterDoubleBed(
                            unfilteredOffers,
                            filter.isEnabled
                        )
                        is TwinBedsFilter -> OffersBedTypeFilters.OfferBedTypeFilter.OfferBedTypeFilterTwinBeds(
                            unfilteredOffers,
                            filter.isEnabled
                        )
                    }
                }
        }
        // Children are ordered meals, payment, bed type. This group does not override match, so
        // calling match on it throws.
        this.filters = OffersGroupFilters<OffersFilter>().apply {
            childFilters = listOf(mealsFilters, paymentFilters, bedTypeFilters)
        }
    }

    /**
     * Emits these filters on every change of any of them.
     */
    fun observe(): Observable<OffersFilters> = filters.observe().map(OffersFiltersObserve(this))

    /**
     * True only when every group reports its initial state.
     */
    fun inInitialState(): Boolean = filters.isInInitialState()

    fun reset() = filters.reset()
}
