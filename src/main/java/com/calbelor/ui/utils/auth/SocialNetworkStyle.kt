/*
 * Bundles a background color, a text color and an icon per sign-in provider, all stored as raw
 * resource ids rather than resolved values. fromCode turns a provider code into one of these
 * styles. Branded entries pair a provider color with white text, while OTHER reverses this with a
 * white background and gray text.
 */
package com.calbelor.ui.utils.auth

import com.calbelor.R

enum class SocialNetworkStyle(
    val backgroundColor: Int,
    val textColor: Int,
    val icon: Int
) {
    FACEBOOK(
        backgroundColor = R.color.hl_social_network_facebook,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_facebook
    ),
    GOOGLE(
        backgroundColor = R.color.hl_social_network_google,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_google
    ),
    LINE(
        backgroundColor = R.color.hl_social_network_line,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_line
    ),
    MAIL_RU(
        backgroundColor = R.color.hl_social_network_mail_ru,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_mail_ru
    ),
    OK(
        backgroundColor = R.color.hl_social_network_ok,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_ok
    ),
    TWITTER(
        backgroundColor = R.color.hl_social_network_twitter,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_twitter
    ),
    VK(
        backgroundColor = R.color.hl_social_network_vk,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_vk
    ),
    WECHAT(
        backgroundColor = R.color.hl_social_network_wechat,
        textColor = android.R.color.white,
        icon = R.drawable.hl_ic_social_network_wechat
    ),
    OTHER(
        backgroundColor = android.R.color.white,
        textColor = R.color.gray_797A7C,
        icon = R.drawable.hl_ic_social_network_other
    );

    /**
     * Naming the companion Factory lets Java callers reach it as SocialNetworkStyle.Factory. Codes
     * must match these lowercase strings exactly. Any other code, including a different case,
     * throws IllegalArgumentException instead of falling back to OTHER, which only "other"
     * selects.
     */
    companion object Factory {
        fun fromCode(code: String): SocialNetworkStyle = when (code) {
            "facebook" -> FACEBOOK
            "google" -> GOOGLE
            "line" -> LINE
            "mail_ru" -> MAIL_RU
            "ok" -> OK
            "twitter" -> TWITTER
            "vk" -> VK
            "wechat" -> WECHAT
            "other" -> OTHER

            else -> throw IllegalArgumentException("Unknown social network: $code")
        }
    }
}
