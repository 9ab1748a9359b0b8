package com.calbelor.feature.auth.api.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a sign-in: the JWT, or the error text when there is none.
 */
data class AuthResponse(
    @SerializedName("jwt")
    val jwt: String?,

    @SerializedName("error")
    val error: String?
)
