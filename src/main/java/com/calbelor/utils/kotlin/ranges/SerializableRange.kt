/*
 * A serializable closed range of comparable bounds.
 */
package com.calbelor.utils.kotlin.ranges

import java.io.Serializable

import kotlin.ranges.ClosedRange

class SerializableRange<T : Comparable<T>>(override val start: T, override val endInclusive: T) : Serializable, ClosedRange<T> {
    override fun equals(other: Any?): Boolean {
        // Any two empty ranges (start above end) are equal, e.g. 5..3 and 9..1.
        return other is SerializableRange<*> && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)
    }

    /**
     * Empty ranges share hash -1 to agree with equals.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
}
