/*
 * Holds the picker's dependencies and the helpers that DistanceTargetPickerViewModelMapper calls
 * back into. createViewModel hands this instance to that mapper, which reads stringProvider and
 * seasonCategoriesWithSeparateSection from it and uses createMapPointItem and
 * createCategoryPoisSection. applyDistanceTarget writes the chosen target into the shared filters
 * and sort objects.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.api.model.Poi
import com.calbelor.core.filters.DistanceTarget
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.model.Search
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.resources.StringProvider

class DistanceTargetPickerInteractor(
    val openSource: DistanceTargetPickerOpenSource,
    val searchRepository: SearchRepository,
    val filters: Filters,
    val sort: Sort,
    val stringProvider: StringProvider
) {

    // Season categories that get their own section per city
    val seasonCategoriesWithSeparateSection = setOf(
        "beach"
    )

    fun applyDistanceTarget(distanceTarget: DistanceTarget): DistanceTargetPickerView.ViewActionResult {
        filters.distanceFilter.setParams(distanceTarget = distanceTarget)
        // Sort switches to by-distance with the new target when the picker was opened from sort,
        // and it is refreshed with the new target if it already sorted by distance. Any other sort
        // type is left untouched.
        if (openSource == DistanceTargetPickerOpenSource.SORT || sort.type is Sort.Type.ByDistance) {
            sort.type = Sort.Type.ByDistance(distanceTarget)
        }
        return DistanceTargetPickerView.ViewActionResult.BackToPreviousScreen
    }

    fun createViewModel(searchResults: Search.Results): DistanceTargetPickerView.ViewModel =
        DistanceTargetPickerViewModelMapper(this).invoke(searchResults)

    fun createMapPointItem(destinationData: DestinationData): DistanceTargetPickerItemModel.DestinationPoint.MapPoint {
        return DistanceTargetPickerItemModel.DestinationPoint.MapPoint(
            DistanceTarget.SingleLocation.MapPoint(destinationData.location)
        )
    }

    fun createCategoryPoisSection(title: String, pois: List<Poi>): Sequence<DistanceTargetPickerItemModel> {
        // An empty list yields no items at all, so a title never appears without entries under it.
        return if (pois.isNotEmpty()) {
            sequenceOf<DistanceTargetPickerItemModel>(DistanceTargetPickerItemModel.GroupTitle(title)) +
                pois.map { DistanceTargetPickerItemModel.Poi(DistanceTarget.SingleLocation.Poi(it)) }
        } else {
            emptySequence()
        }
    }
}
