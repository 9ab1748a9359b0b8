package com.calbelor.ui.screen.hotel.browser.view.webview

/**
 * The page the browser loads and the gate's scripts that run once it has loaded.
 */
data class WebViewModel(
    val link: String,
    val additionalJs: List<String>?
)
