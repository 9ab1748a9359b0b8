/*
 * Turns a comma-separated string of child ages into a list of ints, accepting only whole numbers
 * from 0 to 17.
 */
package com.calbelor.sdk.format

import timber.log.Timber

object KidsSerializer {

    @JvmStatic
    fun parse(string: String): List<Int> {
        if (string.isEmpty()) return emptyList()
        // One bad item discards the whole list. For example, "3,x", "4,18" and "3, 5" (with a
        // space) each log a warning and return an empty list.
        return try {
            string.split(",").map { item ->
                item.toIntOrNull()?.takeIf { it in 0..17 } ?: throw IllegalArgumentException()
            }
        } catch (e: IllegalArgumentException) {
            Timber.w("Failed to parse kids from string [$string]")
            emptyList()
        }
    }

}
