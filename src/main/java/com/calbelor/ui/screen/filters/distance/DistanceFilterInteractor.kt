/*
 * Turns the distance filter's state into a stream of view models for the distance filter screen.
 * Committed slider values go into the distance filter, whose stream then re-emits; combined with
 * the search stream, each emission rebuilds a full Initialized or NotInitialized model. Values
 * reported while the slider is being dragged push only a label model through a relay. viewModel()
 * merges both sources, so the view receives full rebuilds and label-only updates on one stream.
 */
package com.calbelor.ui.screen.filters.distance

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.distance.DistanceFilter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.dialog.title
import com.calbelor.utils.DistanceFormatter
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import kotlin.NoWhenBranchMatchedException

class DistanceFilterInteractor(
    filters: Filters,
    private val searchRepository: SearchRepository,
    private val stringProvider: StringProvider,
    private val profilePreferences: ProfilePreferences,
    private val distanceFormatter: DistanceFormatter
) : DistanceFilterContract.Interactor {

    private val distanceFilter: DistanceFilter = filters.distanceFilter
    /**
     * PublishRelay replays nothing, so a label accepted before viewModel() is subscribed is
     * dropped.
     */
    private val viewModelStream = PublishRelay.create<DistanceFilterViewModel>()

    override fun changeDistance(distance: Double) {
        distanceFilter.setParams(distance)
    }

    /**
     * Only the label changes while dragging, and the filter params stay as they are; toInt
     * truncates, so 2.9 is formatted as 2.
     */
    override fun changeDistanceTracking(distance: Double) {
        viewModelStream.accept(
            DistanceFilterViewModel.DistanceLabel(
                distanceFormatter.formatShortWithFirstKmScaledToMeters(distance.toInt(), profilePreferences.unitSystem.get())
            )
        )
    }

    override fun resetDistance() {
        // Resets to the top of the available range, so a range of 1..50 gives 50.0; a null range
        // makes checkNotNull throw IllegalStateException.
        distanceFilter.setParams(checkNotNull(distanceFilter.availableDistanceRange).endInclusive.toDouble())
    }

    override fun viewModel(): Observable<DistanceFilterViewModel> {
        // combineLatest emits once both streams have produced a value, then again on each emission
        // of either; the Search value is ignored and only triggers a rebuild.
        val initializationViewModelStream = Observable.combineLatest(
            distanceFilter.stream,
            searchRepository.searchStream,
            BiFunction<FilterWithParams<*, *>, Search, DistanceFilterViewModel> { filter, _ ->
                if (filter.state == Filter.State.AVAILABLE) {
                    // In the AVAILABLE state params must be non-null; otherwise checkNotNull
                    // throws inside the combiner and the merged stream terminates with an error.
                    checkNotNull(distanceFilter.params).let { distanceParams ->
                        val availableDistanceRange = checkNotNull(distanceFilter.availableDistanceRange)
                        DistanceFilterViewModel.Initialized(
                            isEnabled = distanceFilter.isEnabled,
                            distanceLabel = distanceFormatter.formatShortWithFirstKmScaledToMeters(distanceParams.distance.toInt(), profilePreferences.unitSystem.get()),
                            sliderValue = distanceParams.distance,
                            sliderRange = availableDistanceRange,
                            targetTitle = distanceParams.distanceTarget.title(stringProvider)
                        )
                    }
                } else {
                    // The first unit system shows kilometers, the second one miles
                    val unitLabel = when (profilePreferences.unitSystem.get().ordinal) {
                        // Any ordinal above 1 reaches the else branch and throws, which errors the
                        // stream the same way.
                        0 -> "X ${stringProvider.getString(R.string.hl_kilometers_symbol)}"
                        1 -> "X ${stringProvider.getString(R.string.hl_miles_symbol)}"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    DistanceFilterViewModel.NotInitialized(
                        distanceLabel = unitLabel,
                        targetTitle = stringProvider.getString(R.string.hl_poi_city_center)
                    )
                }
            }
        )

        // The merge lets drag labels and full rebuilds interleave in arrival order.
        return viewModelStream.mergeWith(initializationViewModelStream)
    }
}
