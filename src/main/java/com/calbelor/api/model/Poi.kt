/*
 * Serializable point of interest with a category and a metaSearchRequired flag.
 */
package com.calbelor.api.model

import java.io.Serializable

data class Poi(
    val id: Int,
    val name: String,
    val category: String,
    val coordinates: Coordinates,
    val metaSearchRequired: Boolean
) : Serializable
