/*
 * Immutable currency description whose nested Abbreviation is optional and may be null.
 */
package com.calbelor.api.model

data class Currency(
        val code: String,
        val format: String,
        val name: String,
        val popular: Boolean,
        val sign: String,
        val rate: Float,
        val abbreviation: Abbreviation?
) {
    /**
     * Neither this nor Currency implements Serializable, unlike City and Badge.
     */
    data class Abbreviation(
            val divider: Int,
            val suffix: String,
            val fractionDigits: Int
    )
}
