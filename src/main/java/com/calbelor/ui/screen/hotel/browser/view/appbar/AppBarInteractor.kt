/*
 * Turns page loading events pushed into pageLoadingEvents into AppBarViewModel values held by the
 * appBarViewModel relay, which replays the latest value to each new subscriber. Every model
 * carries the browserData title and a security level, and the subscription lives until the
 * component is destroyed.
 */
package com.calbelor.ui.screen.hotel.browser.view.appbar

import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView.PageLoadingEvent
import com.calbelor.utils.CompositeDisposableComponent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber

class AppBarInteractor(
    val browserData: BrowserData,
) : CompositeDisposableComponent by CompositeDisposableComponent.Impl() {

    /**
     * Also read inside the chain, so each new model can depend on, and be compared with, the
     * current one.
     */
    val appBarViewModel = BehaviorRelay.create<AppBarViewModel>()
    val pageLoadingEvents = PublishRelay.create<PageLoadingEvent>()

    init {
        val observable = pageLoadingEvents
            .filter { it !is PageLoadingEvent.OnError }
            .map {
                when (it) {
                    is PageLoadingEvent.OnStarted -> AppBarViewModel(
                        title = browserData.title,
                        lock = SecurityLevel.UNKNOWN
                    )
                    is PageLoadingEvent.OnFinished -> AppBarViewModel(
                        title = browserData.title,
                        lock = if (appBarViewModel.value?.lock == SecurityLevel.INSECURE) SecurityLevel.INSECURE
                        else if (it.url.startsWith("https")) SecurityLevel.SECURE else SecurityLevel.UNKNOWN
                    )
                    is PageLoadingEvent.OnSslError -> AppBarViewModel(
                        title = browserData.title,
                        lock = SecurityLevel.INSECURE
                    )
                    else -> throw IllegalArgumentException("Unsupported event: $it")
                }
            }
            .startWith(
                AppBarViewModel(
                    title = browserData.title,
                    lock = SecurityLevel.UNKNOWN
                )
            )
            .filter { it != appBarViewModel.value }

        val disposable = observable.subscribe(
            appBarViewModel::accept,
            { Timber.d(it) }
        )
        disposable.keepUntilDestroy()
    }
}
