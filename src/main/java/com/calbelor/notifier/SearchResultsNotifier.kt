/*
 * Wires the search repository's stream to a search-finished notification through three independent
 * subscriptions held in one CompositeDisposable. One subscription arms canNotify on each Progress
 * event, one sends the notification for a final Results while the flag is armed, and one cancels
 * the notification for any other event. For example, the sequence Progress, partial Results, final
 * Results arms the flag and cancels twice, then notifies and disarms. A second final Results with
 * no new Progress is filtered out. contentIntentClass is set before the subscriptions start,
 * because SearchNotificationSender reads it.
 */
package com.calbelor.notifier

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.calbelor.analytics.search.SearchAnalytics
import com.calbelor.analytics.search.SearchAnalyticsData
import com.calbelor.sdk.SearchRepository
import com.calbelor.utils.AppForegroundStateProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean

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
     * SetCanNotifyOnProgress sets this flag to true, SearchNotificationSender sets it to false,
     * and FinalResultsPredicate reads it. It starts false, so a final result before any Progress
     * sends nothing.
     */
    var canNotify = AtomicBoolean(false)

    lateinit var contentIntentClass: Class<*>

    fun initSearchListening(activity: Activity) {
        // The notification tap reopens this activity's class.
        contentIntentClass = activity.javaClass
        createNotificationChannel()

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

    /**
     * The channel that SearchNotificationSender posts to; creating it again changes nothing.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.getSystemService(application, NotificationManager::class.java)
                ?.createNotificationChannel(
                    NotificationChannel(
                        "com.calbelor.channel",
                        strings.getString(R.string.hl_hotels_search_finished),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
        }
    }
}
