/*
 * Models a hotel search as a sealed set of states that all carry the initial request data:
 * Progress and Results add search info and a per-gate status map, Results adds hotels,
 * suggestions, vibe badges and per-city POIs and seasons, and Error holds the thrown cause.
 */
package com.calbelor.search

import com.calbelor.api.model.Badge
import com.calbelor.api.model.City
import com.calbelor.api.model.Poi
import com.calbelor.api.model.SearchInfo
import com.calbelor.api.model.Season

sealed class Search {

    /**
     * Every state must provide it, so callers can read the request data without matching on the
     * subtype.
     */
    abstract val initialData: SearchInitialData

    data class Initial(
        override val initialData: SearchInitialData,
    ) : Search()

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
        val gatesStatusMap: Map<Int, Boolean>,
        val isFinal: Boolean,
    ) : Search()

    data class Canceled(
        override val initialData: SearchInitialData,
    ) : Search()

    data class Error(
        override val initialData: SearchInitialData,
        val error: Throwable,
    ) : Search()
}
