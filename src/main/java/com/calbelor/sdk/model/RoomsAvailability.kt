package com.calbelor.sdk.model

/**
 * LOADING while the search still runs; UNKNOWN where no search has told yet. The results map
 * branches on the ordinal, in this order.
 */
enum class RoomsAvailability {
    HAS_ROOMS,
    SOLD_OUT,
    LOADING,
    NO_ROOMS,
    UNKNOWN,
}
