/*
 * Rating mode keyed by a string; from() accepts only exact matches of "off", "direct" or "smart"
 * and otherwise throws IllegalArgumentException.
 */
package com.calbelor.core.rateus.config

enum class RateMode(val value: String) {
    OFF("off"),
    DIRECT("direct"),
    SMART("smart");

    companion object {
        fun from(value: String): RateMode =
            when (value) {
                OFF.value -> OFF
                DIRECT.value -> DIRECT
                SMART.value -> SMART
                else -> throw IllegalArgumentException("Rate mode $value not found")
            }
    }
}
