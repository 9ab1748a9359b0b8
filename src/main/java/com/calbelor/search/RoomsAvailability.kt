/*
 * Possible room-availability states of a hotel, UNKNOWN among them.
 */
package com.calbelor.search

enum class RoomsAvailability {
    HAS_ROOMS,
    SOLD_OUT,
    NO_ROOMS,
    UNKNOWN,
}
