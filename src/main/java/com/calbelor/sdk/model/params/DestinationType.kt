/*
 * Declares six destination kinds as plain constants, with no fields or behavior.
 */
package com.calbelor.sdk.model.params

public enum class DestinationType {
    CITY,
    HOTEL,
    USER_LOCATION,
    MAP_POINT,
    LOCATION_POI,
    LOCATION_AIRPORT,
}
