/*
 * Each kind of destination, stored in DestinationData.type and compared in its equals.
 */
package com.calbelor.ui.screen.searchform.nested.data

enum class DestinationType {
    CITY,
    HOTEL,
    USER_LOCATION,
    MAP_POINT,
    LOCATION_AIRPORT
}
