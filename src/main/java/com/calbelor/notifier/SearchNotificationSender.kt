/*
 * Posts the search-finished notification for a final result unless the app is in the foreground,
 * then disarms canNotify either way. Tapping the notification opens contentIntentClass with the
 * LAUNCH_HOTELS_SCREEN action. After posting, the analytics referrer and type are set before
 * NotificationSend is sent.
 */
package com.calbelor.notifier

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.analytics.search.SearchAnalyticsEvent
import com.calbelor.sdk.model.Search

internal class SearchNotificationSender(
    private val component: SearchResultsNotifier
) : (Search) -> Unit {
    override fun invoke(t: Search) {
        // A foreground value of false or null counts as background, so the notification is posted
        // unless the value is exactly true.
        if (component.appForegroundStateProvider.foregroundStateStream.value != true) {
            val intent = Intent(component.application, component.contentIntentClass).apply {
                action = "com.calbelor.action.LAUNCH_HOTELS_SCREEN"
            }
            // The request code reuses the notification id, and FLAG_UPDATE_CURRENT updates an
            // existing matching pending intent instead of making another.
            val contentIntent = PendingIntent.getActivity(
                component.application,
                SEARCH_NOTIFICATION_ID,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val notification = NotificationCompat.Builder(component.application, "com.calbelor.channel")
                // Small icon drawable resource
                .setSmallIcon(2131231171)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentTitle(component.strings.getString(R.string.hl_hotels_search_finished))
                .setContentText(component.strings.getString(R.string.hl_search_finished_notif_body))
                .setContentIntent(contentIntent)
                .build()
            val notificationManager =
                ContextCompat.getSystemService(component.application, NotificationManager::class.java)
            // Analytics are recorded only when a NotificationManager was obtained.
            notificationManager?.run {
                notify(SEARCH_NOTIFICATION_ID, notification)
                component.searchAnalyticsData.notificationReferrerValue.set(
                    Constants.NotificationReferrer.SEARCH
                )
                component.searchAnalyticsData.notificationTypeValue.set(
                    Constants.NotificationType.SEARCH_FINISHED
                )
                component.searchAnalytics.sendEvent(SearchAnalyticsEvent.NotificationSend)
            }
        }
        // This runs in the foreground case too, so each final result handled here disarms
        // notifications until the next Progress.
        component.canNotify.set(false)
    }

    companion object {
        private const val SEARCH_NOTIFICATION_ID = -1046921925
    }
}
