/*
 * Closed set of help options on the browser help screen; each is a stateless singleton sent once
 * per pick.
 */
package com.calbelor.ui.screen.hotel.browser.help

sealed class BrowserFeedbackType {
    object WrongPriceClicked : BrowserFeedbackType()
    object OfferOutdatedClicked : BrowserFeedbackType()
    object GateComplicatedClicked : BrowserFeedbackType()
    object BookingErrorClicked : BrowserFeedbackType()
    object LoadingErrorClicked : BrowserFeedbackType()
    object SupportClicked : BrowserFeedbackType()
}
