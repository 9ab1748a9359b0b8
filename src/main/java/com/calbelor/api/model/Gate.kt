/*
 * Immutable gate record holding an id, name, integer order and two boolean flags.
 */
package com.calbelor.api.model

data class Gate(
        val id: Int,
        val name: String,
        val order: Int,
        val showToUser: Boolean,
        val isImportant: Boolean
)
