/*
 * Shows a page in a WebView set up for JavaScript, DOM storage, wide viewport and pinch zoom, and
 * loads the model's link as soon as the view is built. Two client objects pass page callbacks into
 * one shared BehaviorRelay. The WebViewClient emits PageLoadingEvent values for start, finish,
 * resource error and SSL error, and the WebChromeClient emits LoadingProgressEvent. Because the
 * relay is typed Any, subscribers must filter by event class.
 */
package com.calbelor.ui.screen.hotel.browser.view.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cyvatix.common.navigation.applyDarkening
import com.jakewharton.rxrelay2.BehaviorRelay

@SuppressLint("ViewConstructor")
class BrowserWebView(
    context: Context,
    webViewModel: WebViewModel
) : WebView(context) {

    /**
     * Typed Any so that both PageLoadingEvent and LoadingProgressEvent fit on it; a BehaviorRelay
     * replays only the latest event to a new subscriber, not the full history.
     */
    val eventStream: BehaviorRelay<Any> = BehaviorRelay.create()

    init {
        with(settings) {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }

        // Both clients share this view's relay, so all page events arrive on one stream in
        // callback order.
        webViewClient = BrowserWebViewClient(eventStream)
        webChromeClient = BrowserWebChromeClient(eventStream)

        // Loading starts in the constructor, before the view is attached to a window.
        loadUrl(webViewModel.link)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Darkening is reapplied on each attach, using the configuration current at that moment.
        settings.applyDarkening(resources.configuration)
    }

    class BrowserWebViewClient(private val eventStream: BehaviorRelay<Any>) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            eventStream.accept(PageLoadingEvent.OnFinished(url))
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            eventStream.accept(PageLoadingEvent.OnStarted)
        }

        /**
         * WebView calls this for failed subresource requests as well as the main frame, so one
         * page load may emit several OnError events.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            eventStream.accept(PageLoadingEvent.OnError)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The default handling cancels the request. The emitted event carries no error detail,
            // so subscribers cannot tell which certificate problem occurred.
            super.onReceivedSslError(view, handler, error)
            eventStream.accept(PageLoadingEvent.OnSslError)
        }
    }

    class BrowserWebChromeClient(private val eventStream: BehaviorRelay<Any>) : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // newProgress runs from 0 to 100 and is forwarded unchanged, with no deduplication, so
            // repeated values reach subscribers.
            eventStream.accept(LoadingProgressEvent(newProgress))
        }
    }

    sealed class PageLoadingEvent {

        data class OnFinished(val url: String) : PageLoadingEvent()

        object OnStarted : PageLoadingEvent()

        object OnError : PageLoadingEvent()

        object OnSslError : PageLoadingEvent()
    }

    /**
     * Kept outside PageLoadingEvent, so code that matches on that sealed class never sees progress
     * updates.
     */
    data class LoadingProgressEvent(val progress: Int)
}
