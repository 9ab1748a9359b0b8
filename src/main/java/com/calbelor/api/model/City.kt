/*
 * Immutable serializable city record with names, country fields, coordinates and seasons.
 */
package com.calbelor.api.model

import java.io.Serializable

/**
 * Serializing it throws NotSerializableException unless the Coordinates, Season and list objects
 * it holds are themselves serializable.
 */
data class City(
    val id: Int,
    val code: String,
    val name: String,
    val latinName: String,
    val fullName: String,
    val parentNames: String,
    val latinFullName: String,
    val countryId: Int,
    val countryCode: String,
    val countryName: String,
    val latinCountryName: String,
    val centerCoordinates: Coordinates,
    val hotelsCount: Int,
    val iatas: List<String>,
    val seasons: List<Season>,
    val metaSearchRequired: Boolean
) : Serializable
