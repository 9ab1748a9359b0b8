/*
 * Reads a Firebase dynamic link from an Intent as a Single<Uri?>.
 */
package com.ixdelia.core.dynamiclinks.impl

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.ixdelia.core.dynamiclinks.DynamicLinks
import com.ixdelia.utils.kotlin.SingleTaskOnSubscribe
import io.reactivex.Single

object DynamicLinksImpl : DynamicLinks {
    /**
     * getDynamicLink runs when parse is called, not on subscribe; Uri.EMPTY replaces a null link
     * because RxJava Singles cannot emit null.
     */
    override fun parse(intent: Intent): Single<Uri?> = Single
        .create(SingleTaskOnSubscribe(FirebaseDynamicLinks.getInstance().getDynamicLink(intent)))
        .map { linkData -> linkData.link ?: Uri.EMPTY }
}
