// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin.rx

import android.app.Activity
import com.jetradarmobile.sociallogin.SocialAccount
import com.jetradarmobile.sociallogin.SocialNetwork
import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID

/**
 * Signs in with this network on subscription: the account carries a new token (and, for twitter,
 * which signs with token plus secret, a new secret).
 */
fun SocialNetwork.login(activity: Activity): Single<SocialAccount> =
    Single.fromCallable {
        SocialAccount(
            networkCode = code,
            token = UUID.randomUUID().toString(),
            secret = if (code == "twitter") UUID.randomUUID().toString() else null
        )
    }

/**
 * Completes at once: the stand-in keeps no session with the network, so there is nothing to sign
 * out of.
 */
fun SocialNetwork.logout(activity: Activity): Completable = Completable.complete()
