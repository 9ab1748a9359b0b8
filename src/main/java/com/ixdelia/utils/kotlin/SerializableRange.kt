/*
 * A closed range of comparable values that can be serialized, with equality and hashing that treat
 * every empty range as the same value.
 */
package com.ixdelia.utils.kotlin

import java.io.Serializable
import kotlin.ranges.ClosedRange

/**
 * Class that implements [ClosedRange] [Serializable] interface.
 */
class SerializableRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (other !is SerializableRange<*>) return false
        // Empty ranges (start greater than end) are all equal, so 5..3 equals 9..1 even though
        // their bounds differ.
        return (isEmpty() && other.isEmpty()) || (start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals.
        return if (isEmpty())
            -1
        else
            31 * start.hashCode() + endInclusive.hashCode()
    }
}
