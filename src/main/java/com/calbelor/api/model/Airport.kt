/*
 * Describes an airport by id, IATA code, coordinates, names and a metasearch flag.
 */
package com.calbelor.api.model

data class Airport(
    val id: Int,
    val iata: String,
    val coordinates: Coordinates,
    val latinName: String,
    val name: String,
    val metaSearchRequired: Boolean,
)
