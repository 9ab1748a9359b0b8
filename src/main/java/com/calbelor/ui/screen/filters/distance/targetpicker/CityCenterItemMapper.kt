/*
 * Maps a City to a picker item whose target is the city's center coordinates. The city name is
 * passed along only when showCityName is true; otherwise it is null.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.api.model.City
import com.calbelor.core.filters.DistanceTarget

internal class CityCenterItemMapper(
    private val interactor: DistanceTargetPickerInteractor,
    private val showCityName: Boolean
) : (City) -> DistanceTargetPickerItemModel.Poi {

    override fun invoke(city: City): DistanceTargetPickerItemModel.Poi {
        val target = DistanceTarget.SingleLocation.CityCenter(
            city.centerCoordinates,
            city.name.takeIf { showCityName }
        )
        return DistanceTargetPickerItemModel.Poi(target)
    }
}
