/*
 * Carries the room-selection referrer into the offers confirm module.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer

data class OffersConfirmInitialData(val referrer: RoomSelectReferrer)
