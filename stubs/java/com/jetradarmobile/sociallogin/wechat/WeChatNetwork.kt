// Stand-in for the social sign-in library (com.jetradarmobile.sociallogin), which no Maven registry
// here serves: only the members that the app calls. No social network can be reached here, so the
// stand-in signs in at once: each login hands back a fresh token for the network picked.
package com.jetradarmobile.sociallogin.wechat

import com.jetradarmobile.sociallogin.SocialNetwork

class WeChatNetwork(private val appId: String, private val appSecret: String) : SocialNetwork("wechat")
