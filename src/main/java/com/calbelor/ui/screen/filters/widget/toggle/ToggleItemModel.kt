/*
 * Sealed set of entry types a ToggleGroup can show. key ties an entry to its view for reuse and is
 * the value a tap publishes.
 */
package com.calbelor.ui.screen.filters.widget.toggle

import androidx.annotation.DrawableRes

sealed class ToggleItemModel {

    data class ShimmerableTextIconItem(
        override val key: String,
        val checked: Boolean,
        val state: ToggleState,
        val text: String,
        @DrawableRes val icon: Int
    ) : ToggleItemModel()

    data class StarRatingItem(
        override val key: String,
        val checked: Boolean,
        val enabled: Boolean,
        val stars: Int
    ) : ToggleItemModel()

    /**
     * Every property keeps its default value, and equals treats any two TextIconItem instances as
     * equal.
     */
    class TextIconItem : ToggleItemModel() {
        override val key: String? = null

        val checked: Boolean = false

        val enabled: Boolean = false

        val text: String? = null

        val icon: Int = 0

        override fun equals(other: Any?): Boolean = this === other || other is TextIconItem

        override fun hashCode(): Int = icon.hashCode()

        override fun toString(): String =
            "TextIconItem(key=$key, checked=$checked, enabled=$enabled, text=$text, icon=$icon)"
    }

    data class TextItem(
        override val key: String,
        val checked: Boolean,
        val enabled: Boolean,
        val text: String
    ) : ToggleItemModel()

    /**
     * Nullable so that TextIconItem can leave it null. ToggleGroup's checkNotNull still requires a
     * non-null key when the item is clicked.
     */
    abstract val key: String?

    enum class ToggleState {
        /**
         * ShimmerableTextIconItem is the only model here that carries one of these states.
         */
        ENABLED, DISABLED, LOADING
    }
}
