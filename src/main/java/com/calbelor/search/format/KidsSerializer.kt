/*
 * Converts a list of ints to and from comma-separated text, so [3, 10] becomes "3,10".
 */
package com.calbelor.search.format

import timber.log.Timber

object KidsSerializer {
    fun toString(kids: List<Int>): String {
        return kids.joinToString(",")
    }

    /**
     * Any piece that is not an integer in 0..17 discards the whole list, so "3,18" and "3, 5" both
     * yield an empty list and log a warning.
     */
    fun parse(string: String): List<Int> {
        if (string.isEmpty()) {
            return emptyList()
        }
        return try {
            string.split(",")
                .map { childToString -> childToString.toIntOrNull()?.takeIf { child -> child in 0..17 } }
                .map { child -> child ?: throw IllegalArgumentException() }
        } catch (e: IllegalArgumentException) {
            Timber.w("Failed to parse kids from string [$string]")
            emptyList()
        }
    }
}
