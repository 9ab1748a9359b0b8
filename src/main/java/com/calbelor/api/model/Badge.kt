/*
 * Immutable serializable value holding badge text fields, an integer color and one flag.
 */
package com.calbelor.api.model

import java.io.Serializable

data class Badge(
        val code: String,
        val type: String,
        val label: String,
        val color: Int,
        val showOnSearchCard: Boolean
) : Serializable
