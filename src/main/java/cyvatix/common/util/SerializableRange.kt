/*
 * Holds a closed range of comparable values in a Serializable class, with ClosedRange containment
 * and emptiness checks.
 */
package cyvatix.common.util

import java.io.Serializable
import kotlin.ranges.ClosedRange

class SerializableRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T>, Serializable {

    override fun contains(value: T): Boolean = value >= start && value <= endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal, whatever their bounds.
        return other is SerializableRange<*> &&
            (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Empty ranges share -1 so that hash codes agree with equals.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }
}
