/*
 * Rating control style keyed by a string; from() accepts only exact matches of "buttons" or
 * "slider" and otherwise throws IllegalArgumentException.
 */
package com.calbelor.core.rateus.config

enum class ControlType(val value: String) {
    BUTTONS("buttons"),
    SLIDER("slider");

    companion object {
        fun from(value: String): ControlType =
            when (value) {
                BUTTONS.value -> BUTTONS
                SLIDER.value -> SLIDER
                else -> throw IllegalArgumentException("Control type $value not found")
            }
    }
}
