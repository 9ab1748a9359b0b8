/*
 * Serializable immutable value: a titled point with an integer distance and coordinates.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoi(
    @JvmField val title: String,
    @JvmField val distance: Int,
    @JvmField val coordinates: Coordinates
) : Serializable
