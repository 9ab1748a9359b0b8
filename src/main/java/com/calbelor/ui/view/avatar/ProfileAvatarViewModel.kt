/*
 * Carries the name, optional photo URL and social style that bindTo displays.
 */
package com.calbelor.ui.view.avatar

import com.calbelor.ui.utils.auth.SocialNetworkStyle

data class ProfileAvatarViewModel(
    val name: String,
    val photoUrl: String?,
    val socialNetworkStyle: SocialNetworkStyle
)
