/*
 * Immutable serializable district record holding an integer id, name and path string.
 */
package com.calbelor.api.model

import java.io.Serializable

data class District(
    val id: Int,
    val name: String,
    val path: String
) : Serializable
