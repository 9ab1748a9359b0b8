/*
 * Pairs search parameters with request flags and the live-search and repeated-search switches.
 */
package com.calbelor.sdk.model

import com.calbelor.sdk.flags.RequestFlags

data class SearchInitialData(
    val searchParams: SearchParams,
    val requestFlags: RequestFlags,
    val liveSearchEnabled: Boolean,
    val isRepeatedSearch: Boolean,
)
