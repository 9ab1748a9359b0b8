/*
 * Sealed hierarchy of three states, so a when over them needs no else branch.
 */
package com.calbelor.api.model

import org.threeten.bp.LocalDateTime

sealed class GdprState {

    object Initial : GdprState()

    data class Progress(@JvmField val date: LocalDateTime) : GdprState()

    data class Result(@JvmField val fileId: String, @JvmField val date: LocalDateTime) : GdprState()

}
