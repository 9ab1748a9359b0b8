// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin.mailru

import com.jetradarmobile.sociallogin.SocialNetwork

class MailRuNetwork(private val clientId: String, private val clientSecret: String) : SocialNetwork("mail_ru")
