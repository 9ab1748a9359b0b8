/*
 * Drives the distance filter card of the hotel list. Slider drags produce label-only models. A
 * committed distance is written to the shared DistanceFilter, and a distance with no hotel inside
 * it is moved out to the nearest hotel. Full models come from the filter's stream, drag and
 * adjustment models go through a relay, and viewModel merges the two.
 */
package com.calbelor.ui.screen.search.list.card.distancefilter

import com.calbelor.core.email.distanceRangeTo
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import kotlin.math.min
import com.calbelor.ui.dialog.cardTitle

class DistanceFilterCardInteractor(
    private val filtersRepository: FiltersRepository,
    private val distanceFormatter: DistanceFormatter,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider
) : DistanceFilterCardContract.Interactor {

    /**
     * Read once at construction; throws IllegalStateException if the repository has no filters
     * yet.
     */
    private val distanceFilter: DistanceFilter = checkNotNull(filtersRepository.filters).distanceFilter
    private val viewModelRelay = BehaviorRelay.create<DistanceFilterCardModel>()

    override fun changeDistance(distance: Double) {
        val distanceTarget = checkNotNull(distanceFilter.params).distanceTarget
        val featuredHotels = checkNotNull(filtersRepository.filteredAndSortedHotelsStream.value)
        // A hotel whose distance is null counts as outside the chosen distance.
        val anyHotelIsAvailable = featuredHotels.any { hotel ->
            distanceTarget.distanceTo(hotel.hotel)?.let { it <= distance } ?: false
        }

        // No hotel lies within the chosen distance: snap to the nearest hotel instead
        if (featuredHotels.isNotEmpty() && !anyHotelIsAvailable) {
            val range = featuredHotels.distanceRangeTo(checkNotNull(distanceFilter.params).distanceTarget)
            // Example: with a range ending at 50, the nearest hotel at 3.7 and a chosen 2, this
            // gives 3.7, labelled from 3 because toInt truncates. The min keeps the value from
            // passing the range end.
            val newDistance = min(checkNotNull(distanceFilter.availableDistanceRange).endInclusive, range.start)
            val distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                newDistance.toInt(),
                profilePreferences.unitSystem.get()
            )
            viewModelRelay.accept(DistanceFilterCardModel.Adjustment(distanceLabel))
            // When the snapped value equals the stored one, a FullModel is pushed directly, so the
            // card leaves the adjustment state without relying on the filter stream.
            if (newDistance == checkNotNull(distanceFilter.params).distance) {
                viewModelRelay.accept(distanceFilter.toFullViewModel())
            }
            distanceFilter.setParams(newDistance)
        } else {
            // Also reached with an empty hotel list, where the chosen distance is kept.
            distanceFilter.setParams(distance)
        }
    }

    override fun changeDistanceTracking(distance: Double) {
        val distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
            distance.toInt(),
            profilePreferences.unitSystem.get()
        )
        viewModelRelay.accept(DistanceFilterCardModel.TrackingModel(distanceLabel))
    }

    override fun resetDistanceFilter() {
        distanceFilter.reset()
    }

    fun DistanceFilter.toFullViewModel(): DistanceFilterCardModel {
        return DistanceFilterCardModel.FullModel(
            availableDistanceRange = checkNotNull(availableDistanceRange),
            distance = checkNotNull(params).distance,
            targetTitle = checkNotNull(params).distanceTarget.cardTitle(stringProvider),
            isEnabled = isEnabled,
            distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                checkNotNull(params).distance.toInt(),
                profilePreferences.unitSystem.get()
            )
        )
    }

    /**
     * hasValue is checked when viewModel is called, not when the result is subscribed.
     */
    override fun viewModel(): Observable<DistanceFilterCardModel> =
        distanceFilter.stream
            .map { distanceFilter.toFullViewModel() }
            // Skip the value the relay replays on subscription
            .mergeWith(viewModelRelay.run { if (hasValue()) skip(1) else this })
}
