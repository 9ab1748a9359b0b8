/*
 * Groups two fixed sets of property categories; HOTEL, MOTEL and HOSTEL exist in both as distinct,
 * non-interchangeable constants.
 */
package com.calbelor.api.model

object PropertyType {

    enum class Simple {
        HOTEL,
        MOTEL,
        HOSTEL,
        PROPERTY
    }

    enum class Extended {
        APARTHOTEL,
        APARTMENT,
        BB,
        FARM,
        GUEST,
        HOSTEL,
        HOTEL,
        LODGE,
        MOTEL,
        OTHER,
        RESORT,
        ROOM,
        VACATION,
        VILLA
    }
}
