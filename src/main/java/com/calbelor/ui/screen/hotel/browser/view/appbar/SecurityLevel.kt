package com.calbelor.ui.screen.hotel.browser.view.appbar

/**
 * The lock shown in the browser's app bar.
 */
enum class SecurityLevel {
    UNKNOWN,
    SECURE,
    INSECURE
}
