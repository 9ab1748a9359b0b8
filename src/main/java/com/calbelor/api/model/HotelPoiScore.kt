/*
 * Serializable value tying an id and title to a float score and nearby HotelPoi entries.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoiScore(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val score: Float,
    @JvmField val nearestPois: List<HotelPoi>
) : Serializable
