/*
 * Holds the offer proposal with the browser source and room-select referrer the screen opened
 * with; the component's module carries it.
 */
package com.calbelor.ui.screen.hotel.confirmation

import com.calbelor.api.model.Proposal
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.browser.BrowserSource

data class BookingConfirmInitialData(
    val offer: Proposal,
    val source: BrowserSource,
    val referrer: RoomSelectReferrer
)
