package com.ixdelia.core.dynamiclinks

import android.content.Intent
import android.net.Uri
import io.reactivex.Single

/**
 * Resolves the link that an app-opening intent carries.
 */
interface DynamicLinks {
    fun parse(intent: Intent): Single<Uri>
}
