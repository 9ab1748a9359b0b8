/*
 * Dagger module that gives the rate presenter this dialog's config and an ActivityProvider tied to
 * the dialog.
 */
package com.calbelor.ui.dialog.rateus

import android.app.Activity
import com.calbelor.utils.AndroidUtils
import dagger.Module
import dagger.Provides

@Module
class RateModule(
    val dialog: RateUsDialog,
    private val config: RateUsConfig
) {
    @Provides
    fun mainActivityProvider(): ActivityProvider = object : ActivityProvider {
        // This is resolved on each get() call and throws IllegalStateException while the dialog
        // has no context.
        override fun get(): Activity = AndroidUtils.activityFrom(checkNotNull(dialog.context))
    }

    @Provides
    fun rateUsConfigProvider(): RateUsConfig = config
}
