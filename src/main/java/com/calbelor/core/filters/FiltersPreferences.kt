package com.calbelor.core.filters

import io.denison.typedvalue.TypedValue

interface FiltersPreferences {

    /**
     * The stored map may be null, and so may individual values inside it.
     */
    val filtersSnapshot: TypedValue<Map<String, Any?>?>
}
