/*
 * Returns the first mapped city; an empty list makes first() throw, which fails the Single.
 */
package com.calbelor.api

import com.calbelor.api.model.City
import io.reactivex.functions.Function

internal object CityInfoMapper : Function<List<City>, City> {
    override fun apply(cityList: List<City>): City = cityList.first()
}
