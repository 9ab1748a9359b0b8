/*
 * Icon set for the rating, keyed by a string; from() matches "stars" or "faces" exactly and
 * otherwise throws IllegalArgumentException.
 */
package com.calbelor.core.rateus.config

enum class EmojiType(val value: String) {
    STARS("stars"),
    FACES("faces");

    companion object {
        fun from(value: String): EmojiType =
            when (value) {
                STARS.value -> STARS
                FACES.value -> FACES
                else -> throw IllegalArgumentException("Emoji type $value not found")
            }
    }
}
