/*
 * Models the browser screen as one of four states: waiting for a deeplink, loading content,
 * showing content, or an error. Each state carries only the sub-models it needs, with
 * placeHolderViewModel present only in the two loading states. Equality, hashing and toString are
 * written by hand over the constructor fields, in the same shape a data class would generate, so
 * two states holding equal sub-models compare equal.
 */
package com.calbelor.ui.screen.hotel.browser

import com.calbelor.ui.screen.hotel.Model
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarViewModel
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel

sealed class BrowserViewModel : Model() {
    class DeeplinkLoading(
        val appBarModel: AppBarViewModel,
        val placeHolderViewModel: PlaceHolderViewModel
    ) : BrowserViewModel() {
        /**
         * Equality is structural, so two separate DeeplinkLoading objects with equal app bar and
         * placeholder models are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is DeeplinkLoading) return false

            if (appBarModel != other.appBarModel) return false
            if (placeHolderViewModel != other.placeHolderViewModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appBarModel.hashCode()
            // Fields are combined with the usual multiplier of 31. With field hashes 2 and 5 the
            // result is 31*2+5 = 67, and swapping them gives 157, so field order matters.
            result = 31 * result + placeHolderViewModel.hashCode()
            return result
        }

        override fun toString(): String {
            return "DeeplinkLoading(appBarModel=$appBarModel, placeHolderViewModel=$placeHolderViewModel)"
        }
    }

    class ContentLoading(
        val appBarModel: AppBarViewModel,
        val placeHolderViewModel: PlaceHolderViewModel,
        val webViewModel: WebViewModel
    ) : BrowserViewModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ContentLoading) return false

            if (appBarModel != other.appBarModel) return false
            if (placeHolderViewModel != other.placeHolderViewModel) return false
            if (webViewModel != other.webViewModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appBarModel.hashCode()
            result = 31 * result + placeHolderViewModel.hashCode()
            // Three fields fold the same way. For example, hashes 1, 2 and 3 give (31*1+2)*31+3 =
            // 1026.
            result = 31 * result + webViewModel.hashCode()
            return result
        }

        override fun toString(): String {
            return "ContentLoading(appBarModel=$appBarModel, placeHolderViewModel=$placeHolderViewModel, webViewModel=$webViewModel)"
        }
    }

    class Content(
        val appBarModel: AppBarViewModel,
        val webViewModel: WebViewModel
    ) : BrowserViewModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Content) return false

            if (appBarModel != other.appBarModel) return false
            if (webViewModel != other.webViewModel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = appBarModel.hashCode()
            result = 31 * result + webViewModel.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(appBarModel=$appBarModel, webViewModel=$webViewModel)"
        }
    }

    /**
     * An error carries only its type, so every Error(GENERAL) equals every other Error(GENERAL)
     * and has the same hash.
     */
    class Error(val type: ErrorType) : BrowserViewModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Error(type=$type)"
        }

    }

    enum class ErrorType {
        INVALID_DEEPLINK,
        GENERAL
    }
}
