// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin

import android.content.Intent

/**
 * A social network that an account can be signed in with; [code] names it to the app's server.
 */
abstract class SocialNetwork(val code: String) {

    /**
     * No sign-in screen is ever started, so no result is waited for.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
