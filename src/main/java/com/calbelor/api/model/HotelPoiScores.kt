/*
 * Serializable wrapper of a score list plus an integer; Java callers use getters, since there is
 * no JvmField.
 */
package com.calbelor.api.model

import java.io.Serializable

data class HotelPoiScores(
    val scores: List<HotelPoiScore>,
    val signals: Int
) : Serializable
