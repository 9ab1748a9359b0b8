/*
 * Opens where a rating leads, using the activity fetched at call time: the store page for this
 * app's package name, or a feedback email carrying the rating.
 */
package com.calbelor.ui.dialog.rateus

import com.calbelor.utils.EmailComposer
import com.calbelor.utils.GooglePlayPage
import javax.inject.Inject

class RateUsDialogRouter @Inject constructor(
    private val activityProvider: ActivityProvider,
) {

    fun toGooglePlay() {
        val activity = activityProvider.get()
        GooglePlayPage.open(activity, activity.packageName)
    }

    fun sendMessage(rating: Int) {
        EmailComposer.sendRatingFeedbackEmail(activityProvider.get(), rating)
    }

}
