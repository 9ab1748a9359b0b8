/*
 * Validates a guest party, swapping out-of-range input for defaults, and splits kids' ages into
 * infants and children.
 */
package com.calbelor.sdk.model.params

class GuestsData(requestedAdults: Int, kids: List<Int>) {

    /**
     * 0 or 5 adults both become 2.
     */
    val adults = if (1 > requestedAdults || 4 < requestedAdults) 2 else requestedAdults
    /**
     * One bad age drops the whole list; for example, [3, 18] gives [].
     */
    val kids = if (0 > kids.size || kids.size > 4 || kids.any { it !in (0..17) }) DEFAULT_KIDS else kids
    /**
     * The this qualifier is needed because a bare kids here means the unvalidated parameter; for
     * example, [1, 5, 0] gives 2 infants.
     */
    val infantCount: Int = this.kids.count { it < 2 }
    val childrenCount: Int = this.kids.count { it >= 2 }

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

    companion object {

        @JvmField
        internal val DEFAULT_KIDS = emptyList<Int>()
    }
}
