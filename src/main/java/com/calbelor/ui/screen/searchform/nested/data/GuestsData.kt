/*
 * Guest counts normalized at construction, so invalid input yields defaults and never throws.
 * Equality and hashing use adults and kids.
 */
package com.calbelor.ui.screen.searchform.nested.data

class GuestsData(adults: Int, kids: List<Int>) {

    // Out-of-range values fall back to defaults instead of failing
    val adults: Int = if (adults in 1..4) adults else 2
    /**
     * The whole list is kept only if it has at most 4 entries, each from 0 to 17. For example, [5,
     * 18] becomes empty.
     */
    val kids: List<Int> = if (kids.size in 0..4 && kids.all { it in 0..17 }) kids else DEFAULT_KIDS

    companion object {
        private val DEFAULT_KIDS = emptyList<Int>()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestsData) return false

        if (adults != other.adults) return false
        if (kids != other.kids) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adults
        result = 31 * result + kids.hashCode()
        return result
    }
}
