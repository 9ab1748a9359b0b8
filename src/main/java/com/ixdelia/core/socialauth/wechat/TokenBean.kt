/*
 * Gson fills these fields from access_token and openid; @Keep stops shrinking from renaming them.
 */
package com.ixdelia.core.socialauth.wechat

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenBean(
    @field:SerializedName("access_token")
    val token: String,
    @field:SerializedName("openid")
    val openId: String
)
