/*
 * Maps a season to one picker item targeting all pois of the category that SEASON_TO_POIS assigns
 * it. getValue throws when the category has no entry.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.api.model.Season
import com.calbelor.core.filters.DistanceTarget

internal class SeasonPoisItemMapper(
    private val interactor: DistanceTargetPickerInteractor
) : (Season) -> DistanceTargetPickerItemModel.Poi {

    override fun invoke(season: Season): DistanceTargetPickerItemModel.Poi {
        return DistanceTargetPickerItemModel.Poi(
            DistanceTarget.MultipleLocations(Season.SEASON_TO_POIS.getValue(season.category))
        )
    }
}
