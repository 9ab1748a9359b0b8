/*
 * Lists the two-letter language codes for which the user-language filter can be offered.
 */
package com.calbelor.core.filters.filter.initializer

object UserLanguageFilterInitializer {

    val SUPPORTED_LANGUAGES = listOf("ru", "es", "de", "fr", "it", "pt", "th", "ko", "zh", "ja")
}
