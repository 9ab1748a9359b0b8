package com.calbelor.core.filters

import io.denison.typedvalue.TypedValue

interface FiltersPreferences {

    /**
     * An absent or unreadable snapshot reads as an empty map.
     */
    val filtersSnapshot: TypedValue<Map<String, Any>>
}
