/*
 * Immutable display state for one gate row: a nullable id and name, a loaded flag and the layout
 * direction.
 */
package com.calbelor.ui.screen.search.gates.item

data class GateViewModel(
    val id: Int?,
    val name: String?,
    val loaded: Boolean,
    val isRtl: Boolean
)
