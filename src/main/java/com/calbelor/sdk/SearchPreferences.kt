package com.calbelor.sdk

import com.calbelor.sdk.model.SearchParams
import io.denison.typedvalue.TypedValue

interface SearchPreferences {
    /**
     * Both read back the default params when nothing is stored.
     */
    val searchParams: TypedValue<SearchParams>
    val lastSearchSearchParams: TypedValue<SearchParams>
}
