// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so no
// one is signed in through it: every login ends in an error.
package com.jetradarmobile.sociallogin.rx

import android.app.Activity
import com.jetradarmobile.sociallogin.SocialAccount
import com.jetradarmobile.sociallogin.SocialAuthError
import com.jetradarmobile.sociallogin.SocialNetwork
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Fails on subscription: there is no network to sign in with.
 */
fun SocialNetwork.login(activity: Activity): Single<SocialAccount> =
    Single.error { SocialAuthError(SocialAuthError.Reason.UNAVAILABLE, "signing in with $code is not available") }

/**
 * Completes at once: no one is signed in through a network, so there is nothing to sign out of.
 */
fun SocialNetwork.logout(activity: Activity): Completable = Completable.complete()
