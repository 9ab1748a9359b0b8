/*
 * Tracks the state of a distance-target card for the current search results and publishes card
 * models through a relay that replays the latest model. In init, when the search stream holds
 * results, the class picks a distance target and derives a distance range and a selected distance,
 * then emits a full model. The change, tracking and reset methods each emit a new model, and among
 * them only changeDistance writes to the shared distance filter. These methods use the target and
 * range set in init, so they require init to have found search results.
 */
package com.calbelor.ui.screen.search.list.card.distancetarget

import com.calbelor.core.email.distanceRangeTo
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.filters.filter.distance.CardsDistanceTargetSelector
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.dialog.cardTitle
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Observable

import kotlin.ranges.ClosedFloatingPointRange

class DistanceTargetCardInteractor(
    searchRepository: SearchRepository,
    filtersRepository: FiltersRepository,
    private val profilePreferences: ProfilePreferences,
    private val stringProvider: StringProvider,
    private val distanceFormatter: DistanceFormatter
) : DistanceTargetCardContract.Interactor {

    /**
     * Construction fails if the repository's filters are null. This filter is shared state:
     * changeDistance writes to it, and checkEnabled reads its stored params.
     */
    private val distanceFilter: DistanceFilter = checkNotNull(filtersRepository.filters).distanceFilter

    /**
     * A BehaviorRelay replays the last model to new subscribers, so a view that subscribes after
     * init still receives the initial full model.
     */
    private val viewModelRelay: BehaviorRelay<DistanceTargetCardModel> = BehaviorRelay.create()

    /**
     * These are assigned only inside the results branch of init. Reading them when that branch did
     * not run throws UninitializedPropertyAccessException.
     */
    private lateinit var distanceTarget: DistanceTarget
    private lateinit var availableDistanceRange: ClosedFloatingPointRange<Double>

    init {
        // The safe cast turns any other search state into null, and in that case no model is
        // emitted.
        val search = searchRepository.searchStream.value as? Search.Results
        if (search != null) {
            val searchParams = search.initialData.searchParams
            distanceTarget = CardsDistanceTargetSelector().select(
                searchParams.destinationData,
                search.seasonsInCities
            )
            val distance: Double
            // If the filter already stores this same target, its saved range and distance are
            // reused. Otherwise the range is computed from the hotels' distances to the target and
            // starts at its upper end. Example: a different stored target with a hotel range of
            // 0.5..12.0 gives distance 12.0, with isDefaultState true and isEnabled false.
            if (checkNotNull(distanceFilter.params).distanceTarget == distanceTarget) {
                availableDistanceRange = checkNotNull(distanceFilter.availableDistanceRange)
                distance = checkNotNull(distanceFilter.params).distance
            } else {
                availableDistanceRange = search.hotels.distanceRangeTo(distanceTarget)
                distance = availableDistanceRange.endInclusive
            }
            val title = distanceTarget.cardTitle(stringProvider)
            // The distance is truncated with toInt before formatting, so 2.9 formats as 2. The
            // unit system is read from the profile preferences on every call.
            val distanceString = distanceFormatter.formatShortWithFirstKmScaledToMeters(
                distance.toInt(),
                profilePreferences.unitSystem.get()
            )
            val isDefaultState = checkDefaultState(distance)
            val isEnabled = checkEnabled(distance)
            viewModelRelay.accept(
                DistanceTargetCardModel.FullModel(
                    availableDistanceRange,
                    distance,
                    distanceString,
                    title,
                    isEnabled,
                    isDefaultState
                )
            )
        }
    }

    override fun changeDistance(distance: Double) {
        // The new distance is stored together with the current target, which makes this target the
        // filter's stored target from now on.
        distanceFilter.setParams(
            distance,
            distanceTarget
        )
        val title = distanceTarget.cardTitle(stringProvider)
        val distanceString = distanceFormatter.formatShortWithFirstKmScaledToMeters(
            distance.toInt(),
            profilePreferences.unitSystem.get()
        )
        val isEnabled = checkEnabled(distance)
        val isDefaultState = checkDefaultState(distance)
        viewModelRelay.accept(
            DistanceTargetCardModel.FullModel(
                availableDistanceRange,
                distance,
                distanceString,
                title,
                isEnabled,
                isDefaultState
            )
        )
    }

    /**
     * The tracking model leaves out the range and the title and does not write to the filter.
     */
    override fun changeDistanceTracking(distance: Double) {
        val distanceString = distanceFormatter.formatShortWithFirstKmScaledToMeters(
            distance.toInt(),
            profilePreferences.unitSystem.get()
        )
        val isEnabled = checkEnabled(distance)
        val isDefaultState = checkDefaultState(distance)
        viewModelRelay.accept(
            DistanceTargetCardModel.TrackingModel(
                isEnabled,
                isDefaultState,
                distanceString
            )
        )
    }

    override fun resetDistance() {
        // Resetting picks the range's upper end, so checkDefaultState returns true here.
        val distance = availableDistanceRange.endInclusive
        val title = distanceTarget.cardTitle(stringProvider)
        val distanceString = distanceFormatter.formatShortWithFirstKmScaledToMeters(
            distance.toInt(),
            profilePreferences.unitSystem.get()
        )
        val isEnabled = checkEnabled(distance)
        val isDefaultState = checkDefaultState(distance)
        viewModelRelay.accept(
            DistanceTargetCardModel.FullModel(
                availableDistanceRange,
                distance,
                distanceString,
                title,
                isEnabled,
                isDefaultState
            )
        )
    }

    override fun viewModel(): Observable<DistanceTargetCardModel> {
        return viewModelRelay
    }

    private fun checkEnabled(distance: Double): Boolean {
        // If the stored target matches, the card is enabled when the distance differs from the
        // stored one: with a stored distance of 5.0, the value 5.0 gives false and 7.0 gives true.
        // Otherwise the card is enabled whenever the distance is below the range max.
        return if (checkNotNull(distanceFilter.params).distanceTarget == distanceTarget) {
            distance != checkNotNull(distanceFilter.params).distance
        } else {
            distance < availableDistanceRange.endInclusive
        }
    }

    private fun checkDefaultState(distance: Double): Boolean {
        // This uses exact Double equality, so a value just short of the max does not count as the
        // default state.
        return distance == availableDistanceRange.endInclusive
    }
}
