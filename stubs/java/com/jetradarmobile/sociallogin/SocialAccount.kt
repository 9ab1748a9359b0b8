// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin

/**
 * An account signed in with the network named by [networkCode]; [secret] is set only where the
 * network gives one with its token.
 */
data class SocialAccount(
    val networkCode: String,
    val token: String,
    val secret: String? = null
)
