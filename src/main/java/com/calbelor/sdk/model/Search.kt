/*
 * Models each stage of a hotel search as one sealed hierarchy: initial, in progress, results,
 * canceled and error. Every stage carries the SearchInitialData it began from, so a `when` over
 * Search can be exhaustive and still reach the request.
 */
package com.calbelor.sdk.model

import com.calbelor.api.model.Badge
import com.calbelor.api.model.City
import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.model.Poi
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.Season

sealed class Search {
    abstract val initialData: SearchInitialData

    data class Initial(override val initialData: SearchInitialData) : Search()

    /**
     * gatesStatusMap maps an Int key to a Boolean; Results carries the same field alongside
     * gatesInfoMap.
     */
    data class Progress(
        override val initialData: SearchInitialData,
        val searchInfo: SearchInfo,
        val gatesStatusMap: Map<Int, Boolean>,
    ) : Search()

    data class Results(
        override val initialData: SearchInitialData,
        val searchInfo: SearchInfo,
        val hotels: List<GodHotel>,
        val suggestions: List<Int>,
        val vibeBadges: List<Badge>,
        val poisInCities: Map<City, List<Poi>>,
        val seasonsInCities: Map<City, List<Season>>,
        val gatesInfoMap: Map<Int, GateAdditionalInfo>,
        val gatesStatusMap: Map<Int, Boolean>,
        val isFinal: Boolean,
    ) : Search()

    data class Canceled(override val initialData: SearchInitialData) : Search()

    data class Error(
        override val initialData: SearchInitialData,
        val error: Throwable,
    ) : Search()
}
