/*
 * Carries autocomplete results split into city, hotel, point-of-interest and airport lists.
 */
package com.calbelor.api.model

data class AutocompleteResponse(
    val cities: List<City>,
    val hotels: List<Hotel>,
    val pois: List<Poi>,
    val airports: List<Airport>,
)
