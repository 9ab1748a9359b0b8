package com.calbelor.sdk.flags

/**
 * Only marker may be null; every other flag is required.
 */
data class RequestFlags constructor(
        val marker: String?,
        val source: String,
        val section: String,
        val func: String,
        val badge: String,
        val hls: String,
        val utmDetail: String
)
