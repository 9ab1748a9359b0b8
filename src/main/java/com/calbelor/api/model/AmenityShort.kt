/*
 * Compact amenity record with id, display name, slug and category label.
 */
package com.calbelor.api.model

data class AmenityShort(
    val id: Int,
    val name: String,
    val slug: String,
    val category: String
)
