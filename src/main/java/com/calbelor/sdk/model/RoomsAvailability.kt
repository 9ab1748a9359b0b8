package com.calbelor.sdk.model

/**
 * LOADING while the search still runs; UNKNOWN where no search has told yet.
 */
enum class RoomsAvailability {
    LOADING,
    HAS_ROOMS,
    SOLD_OUT,
    NO_ROOMS,
    UNKNOWN,
}
