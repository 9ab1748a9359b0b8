package com.calbelor.notifier

import android.app.Application
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.AppForegroundStateProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Posts a "search finished" notification when a search seen in progress reaches final results
 * while the app is not in the foreground, and cancels it on any non-final state.
 */
class SearchResultsNotifier(
    val application: Application,
    val searchRepository: SearchRepository,
    val appForegroundStateProvider: AppForegroundStateProvider,
    val strings: StringProvider,
    val rxSchedulers: RxSchedulers,
    val searchAnalytics: SearchAnalytics,
    val searchAnalyticsData: SearchAnalyticsData
) {
    val disposables = CompositeDisposable()

    /**
     * Set true only by a Progress state and cleared after each final result, so at most one
     * notification per pass through progress.
     */
    var canNotify = AtomicBoolean(false)

    /**
     * Must be assigned before a final result is handled in the background, otherwise the lateinit
     * read throws.
     */
    lateinit var contentIntentClass: Class<*>

    /**
     * Three independent subscriptions; an error is only logged and ends that one subscription.
     */
    fun initSearchListening() {
        disposables.add(
            searchRepository.searchStream
                .subscribeBy(
                    onNext = SetCanNotifyOnProgress(this),
                    onError = SearchListeningErrorLogger()
                )
        )

        disposables.add(
            searchRepository.searchStream
                .filter(FinalResultsPredicate(this))
                .subscribeBy(
                    onNext = SearchNotificationSender(this),
                    onError = NotificationErrorLogger()
                )
        )

        disposables.add(
            searchRepository.searchStream
                .filter(NonFinalResultsPredicate)
                .subscribeBy(
                    onNext = CancelNotificationAction(this),
                    onError = CancelErrorLogger()
                )
        )
    }
}
