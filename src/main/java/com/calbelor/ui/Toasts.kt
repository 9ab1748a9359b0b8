/*
 * Shows fixed user messages as Android toasts, one function per message, each taking the Context
 * that owns the toast. Most functions pass a string resource id straight to Toast.makeText with
 * LENGTH_SHORT. The four filter-adjustment functions at the end first format a caller-supplied
 * value into their resource through getString and use LENGTH_LONG. The object holds no state, so
 * calls are independent and may come in any order. Toast.makeText needs a thread with a Looper,
 * such as the main thread.
 */
package com.calbelor.ui

import android.content.Context
import android.widget.Toast
import com.calbelor.R

/**
 * Short messages that screens show as toasts.
 */
object Toasts {

    /**
     * The three auth functions differ only in the resource shown: success, error or cancellation.
     */
    fun showAuthSuccessMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_success, Toast.LENGTH_SHORT).show()
    }

    fun showAuthFailedMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_error, Toast.LENGTH_SHORT).show()
    }

    fun showAuthCancelledMessage(context: Context) {
        Toast.makeText(context, R.string.hl_auth_cancelled, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports an invalid calendar range; the function itself checks nothing.
     */
    fun showCalendarInvalidRange(context: Context) {
        Toast.makeText(context, R.string.hl_calendar_invalid_range, Toast.LENGTH_SHORT).show()
    }

    fun showErrorFindLocation(context: Context) {
        Toast.makeText(context, R.string.hl_error_find_location, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the deeplink loading error; showDeeplinkResolveError below uses a separate resource.
     */
    fun showDeeplinkError(context: Context) {
        Toast.makeText(context, R.string.hl_error_deeplink_loading, Toast.LENGTH_SHORT).show()
    }

    fun showHotelRemovedFromFavorites(context: Context) {
        Toast.makeText(context, R.string.hl_hotel_removed_from_favorites_toast, Toast.LENGTH_SHORT).show()
    }

    fun showHotelAddedToFavorites(context: Context) {
        Toast.makeText(context, R.string.hl_hotel_added_to_favorites_toast, Toast.LENGTH_SHORT).show()
    }

    fun showHotelSearchFailed(context: Context) {
        Toast.makeText(context, R.string.hl_hotel_search_failed_toast, Toast.LENGTH_SHORT).show()
    }

    fun showHotelForTodayNoGps(context: Context) {
        Toast.makeText(context, R.string.hl_hotel_for_today_no_gps_error, Toast.LENGTH_SHORT).show()
    }

    fun showErrorUpdatingLocation(context: Context) {
        Toast.makeText(context, R.string.hl_sf_toast_error_updating_location, Toast.LENGTH_SHORT).show()
    }

    fun showInvalidLocationSettingsToast(context: Context) {
        Toast.makeText(context, R.string.hl_location_invalid_settings_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the message only; neither this nor the address toast below copies anything to the
     * clipboard.
     */
    fun showHotelLinkCopiedToClipboardToast(context: Context) {
        Toast.makeText(context, R.string.hl_hotel_link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    fun showHotelAddressCopiedToClipboardToast(context: Context) {
        Toast.makeText(context, R.string.hl_address_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    fun showErrorWhileSharing(context: Context) {
        Toast.makeText(context, R.string.hl_error_toast_while_sharing, Toast.LENGTH_SHORT).show()
    }

    fun showDeeplinkResolveError(context: Context) {
        Toast.makeText(context, R.string.hl_deeplink_resolve_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The map variant; showUncompletedSearchErrorFilters shows the filters one from another
     * resource.
     */
    fun showUncompletedSearchErrorMap(context: Context) {
        Toast.makeText(context, R.string.hl_error_uncompleted_search_map, Toast.LENGTH_SHORT).show()
    }

    fun showBrowserFeedbackThankYou(context: Context) {
        Toast.makeText(context, R.string.hl_booking_help_thank_you, Toast.LENGTH_SHORT).show()
    }

    fun showAllOffersLiveMessage(context: Context) {
        Toast.makeText(context, R.string.hl_all_offers_live_message, Toast.LENGTH_SHORT).show()
    }

    fun showUnableBookOfferMessage(context: Context) {
        Toast.makeText(context, R.string.hl_book_offer_initial_message, Toast.LENGTH_SHORT).show()
    }

    fun showUncompletedSearchErrorFilters(context: Context) {
        Toast.makeText(context, R.string.hl_error_uncompleted_search_filters, Toast.LENGTH_SHORT).show()
    }

    /**
     * The price goes in as the format argument to getString, so it must already be a display
     * string, such as a formatted amount; a resource without a placeholder ignores it.
     */
    fun showFilterAdjustmentNoHotelsExpensive(context: Context, price: String) {
        Toast.makeText(context, context.getString(R.string.hl_filter_adjustment_no_hotels_expensive, price), Toast.LENGTH_LONG).show()
    }

    fun showFilterAdjustmentNoHotelsCheaper(context: Context, price: String) {
        Toast.makeText(context, context.getString(R.string.hl_filter_adjustment_no_hotels_cheaper, price), Toast.LENGTH_LONG).show()
    }

    /**
     * The distance is inserted the same way, as a ready string.
     */
    fun showFilterAdjustmentNoHotelsCloser(context: Context, distance: String) {
        Toast.makeText(context, context.getString(R.string.hl_filter_adjustment_no_hotels_closer, distance), Toast.LENGTH_LONG).show()
    }

    /**
     * The rating is likewise inserted as a ready string into the resource's placeholder.
     */
    fun showFilterAdjustmentNoHotelsWithHigherRating(context: Context, rating: String) {
        Toast.makeText(context, context.getString(R.string.hl_filter_adjustment_no_hotels_with_higher_rating, rating), Toast.LENGTH_LONG).show()
    }
}
