// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin.google

import com.jetradarmobile.sociallogin.SocialNetwork

class GoogleNetwork(private val clientId: String) : SocialNetwork("google")
