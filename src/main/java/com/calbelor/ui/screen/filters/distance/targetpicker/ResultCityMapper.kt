/*
 * Extracts the city key from a cities-to-pois map entry, dropping its poi list.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker

import com.calbelor.api.model.City
import com.calbelor.api.model.Poi

internal object ResultCityMapper : (Map.Entry<City, List<Poi>>) -> City {
    override fun invoke(entry: Map.Entry<City, List<Poi>>): City {
        return entry.key
    }
}
