/*
 * Identifies a room type by numeric id and name, with a nullable type.
 */
package com.calbelor.api.model

data class RoomType(
    val id: Int,
    val name: String,
    val type: String?
)
