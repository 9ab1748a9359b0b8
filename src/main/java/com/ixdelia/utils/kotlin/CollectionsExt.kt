package com.ixdelia.utils.kotlin

fun <E> MutableCollection<E>.addNotNull(elem: E?) {
    elem?.let { this.add(it) }
}

fun <T> Collection<T>?.isNotNullNorEmpty(): Boolean {
    return this != null && this.isNotEmpty()
}

fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this?.isEmpty() ?: true
}

/**
 *   a value that is <= parameter value and is the biggest element of current Iterable.
 *
 *   if not such value found this function return null.
 */
fun <T : Comparable<T>> Iterable<T>.maxSmallerThan(value: T): T? {
    var result: T? = null
    // Inclusive: an element equal to value qualifies. Returns null for an empty iterable or when
    // every element exceeds value.
    forEach { if (it <= value && (result == null || it > result!!)) result = it }
    return result
}

/**
 *   a value that is >= parameter value and is the lowest element of current Iterable.
 *
 *   if not such value found this function return null.
 */
fun <T : Comparable<T>> Iterable<T>.minBiggerThan(value: T): T? {
    var result: T? = null
    // Inclusive bound; null when empty or every element is below value.
    forEach { if (it >= value && (result == null || it < result!!)) result = it }
    return result
}
