package com.calbelor.api.model

import java.io.Serializable

/**
 * A point in degrees. Serializable, because the Serializable models that hold it need it.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
) : Serializable
