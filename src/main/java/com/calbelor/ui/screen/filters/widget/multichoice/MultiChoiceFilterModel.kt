/*
 * Describes the filter's state: not yet loaded with a loading flag, or loaded with a
 * filtered-hotel count and a list of group markers and checkable items.
 */
package com.calbelor.ui.screen.filters.widget.multichoice

import com.calbelor.ui.screen.filters.FiltersViewModel

sealed class MultiChoiceFilterModel {

    data class NotInitialized(val isLoading: Boolean) : MultiChoiceFilterModel()

    data class Initialized(
        val filteredHotelsCount: FiltersViewModel.FiltersResult.FilteredHotelsCount,
        val items: List<BaseItem>
    ) : MultiChoiceFilterModel()

    interface BaseItem

    /**
     * As a single instance, every group row compares and hashes the same.
     */
    object Group : BaseItem

    data class Item(
        val key: String,
        val text: String,
        var checked: Boolean
    ) : BaseItem {

        // The checked state is not part of the item's identity
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item

            if (key != other.key) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals by hashing only key and text, as 31 * hash(key) + hash(text).
            var result = key.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

        companion object
    }
}
