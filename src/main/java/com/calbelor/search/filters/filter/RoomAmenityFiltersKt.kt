/*
 * Tells whether any amenity in the list has exactly the given slug; an empty list gives false.
 */
@file:JvmName("RoomAmenityFiltersKt")

package com.calbelor.search.filters.filter

import com.calbelor.api.model.AmenityShort

internal fun List<AmenityShort>.hasAmenity(slug: String): Boolean {
    return any { it.slug == slug }
}
