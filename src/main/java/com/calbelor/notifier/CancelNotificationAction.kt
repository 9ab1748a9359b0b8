/*
 * Removes the search-finished notification when the search stream emits anything but final
 * results, using the same id SearchNotificationSender posts under; without a NotificationManager
 * it does nothing.
 */
package com.calbelor.notifier

import android.app.NotificationManager
import androidx.core.content.ContextCompat
import com.calbelor.sdk.model.Search

internal class CancelNotificationAction(
    private val component: SearchResultsNotifier
) : (Search) -> Unit {
    override fun invoke(t: Search) {
        val notificationManager =
            ContextCompat.getSystemService(component.application, NotificationManager::class.java)
        notificationManager?.cancel(SEARCH_NOTIFICATION_ID)
    }

    companion object {
        const val SEARCH_NOTIFICATION_ID = -1046921925
    }
}
