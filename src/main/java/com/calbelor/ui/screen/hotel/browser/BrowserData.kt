/*
 * Models the three kinds of page the browser screen can open. Each variant carries a gate id and
 * name, and each reports that gate name as its title.
 */
package com.calbelor.ui.screen.hotel.browser

sealed class BrowserData {
    abstract val title: String
    abstract val gateId: Int

    /**
     * Offer adds price, nights, search timestamp, expiration timeout and source; title is not a
     * constructor property, so data-class equality ignores it.
     */
    data class Offer(
        override val gateId: Int,
        val gateName: String,
        val roomId: Int,
        val offerPrice: String,
        val nights: Int,
        val searchTimestamp: Long,
        val expirationTimeOut: Int,
        val source: BrowserSource
    ) : BrowserData() {
        override val title: String
            get() = gateName
    }

    data class RoomSelect(
        override val gateId: Int,
        val gateName: String,
        val roomId: Int
    ) : BrowserData() {
        override val title: String
            get() = gateName
    }

    data class Review(
        override val gateId: Int,
        val gateName: String,
        val link: String
    ) : BrowserData() {
        override val title: String
            get() = gateName
    }
}
