package com.ixdelia.core.dynamiclinks

import android.content.Intent
import android.net.Uri
import io.reactivex.Single

/**
 * Reads the deep link that a dynamic link carried into the app.
 */
interface DynamicLinks {
    fun parse(intent: Intent): Single<Uri?>
}
