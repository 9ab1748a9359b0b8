package com.calbelor.sdk

import com.calbelor.sdk.model.SearchParams
import io.denison.typedvalue.TypedValue

interface SearchPreferences {
    /**
     * Both hold nullable params, so readers must handle null.
     */
    val searchParams: TypedValue<SearchParams?>
    val lastSearchSearchParams: TypedValue<SearchParams?>
}
