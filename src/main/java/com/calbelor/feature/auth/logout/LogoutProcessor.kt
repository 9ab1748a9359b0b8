/*
 * Picks the injected social-network client that matches a short code and returns that library's Rx
 * logout for it. Each supported code maps to one network instance supplied through Dagger.
 */
package com.calbelor.feature.auth.logout

import android.app.Activity
import com.jetradarmobile.sociallogin.SocialNetwork
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork
import com.jetradarmobile.sociallogin.google.GoogleNetwork
import com.jetradarmobile.sociallogin.line.LineNetwork
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork
import com.jetradarmobile.sociallogin.rx.logout
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork
import io.reactivex.Completable
import javax.inject.Inject

class LogoutProcessor @Inject constructor(
    private val vkNetwork: VkNetwork,
    private val googleNetwork: GoogleNetwork,
    private val facebookNetwork: FacebookNetwork,
    private val twitterNetwork: TwitterNetwork,
    private val mailRuNetwork: MailRuNetwork,
    private val okNetwork: OkNetwork,
    private val lineNetwork: LineNetwork,
    private val weChatNetwork: WeChatNetwork,
) {

    fun logout(activity: Activity, networkCode: String): Completable {
        // Codes are matched exactly and case-sensitively: "mail_ru" selects mailRuNetwork, while
        // "Mail_Ru" falls to else. That exception is thrown when logout is called, not emitted
        // through the returned Completable.
        val network: SocialNetwork = when (networkCode) {
            "vk" -> vkNetwork
            "google" -> googleNetwork
            "facebook" -> facebookNetwork
            "twitter" -> twitterNetwork
            "mail_ru" -> mailRuNetwork
            "ok" -> okNetwork
            "line" -> lineNetwork
            "wechat" -> weChatNetwork
            else -> throw IllegalArgumentException("unsupported social network $networkCode")
        }
        // The activity is passed straight to the library's logout extension, which produces the
        // Completable.
        return network.logout(activity)
    }
}
