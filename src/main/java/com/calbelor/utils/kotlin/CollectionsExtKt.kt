/*
 * Null-tolerant helpers for collections, plus bounded min and max searches over ordered values.
 */
package com.calbelor.utils.kotlin

infix fun <E : Any> MutableCollection<E>.addNotNull(o: E?) {
    if (o != null) {
        add(o)
    }
}

fun <T> isNotNullNorEmpty(collection: Collection<T>?): Boolean = collection != null && !collection.isEmpty()

fun <T> isNullOrEmpty(collection: Collection<T>?): Boolean = collection == null || collection.isEmpty()

/**
 * Keeps the largest element not above value, so the bound is inclusive: [1, 5, 9] with 5 gives 5,
 * and with 0 gives null, as does an empty iterable.
 */
fun <T : Comparable<T>> Iterable<T>.maxSmallerThan(value: T): T? = fold<T, T?>(null) { max, v ->
    if (v <= value && (max == null || v > max)) {
        v
    } else max
}


/**
 * Mirror of maxSmallerThan, also inclusive: [1, 5, 9] with 6 gives 9, and with 10 gives null.
 */
fun <T : Comparable<T>> Iterable<T>.minBiggerThan(value: T): T? = fold<T, T?>(null) { min, v ->
    if (v >= value && (min == null || v < min)) {
        v
    } else min
}
