/*
 * Serializable adult and child counts, read through getters because neither property uses
 * JvmField.
 */
package com.calbelor.api.model

import java.io.Serializable

data class KnownGuests(
    val adults: Int,
    val children: Int
) : Serializable
