/*
 * Holds an account id with an optional display name and photo.
 */
package com.calbelor.api.model

data class AccountInfo(
    val id: String,
    val name: String?,
    val photo: String?,
)
