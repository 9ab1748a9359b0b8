package com.calbelor.sdk.model

/**
 * LOADING while the search still runs; UNKNOWN where no search has told yet. The hotel card, the
 * best offer and the results map branch on the ordinal, in this order.
 */
enum class RoomsAvailability {
    HAS_ROOMS,
    SOLD_OUT,
    LOADING,
    NO_ROOMS,
    UNKNOWN,
}
