/*
 * The picker's states: the saved starting query, matching hotels by id and name, or a close
 * signal.
 */
package com.calbelor.ui.screen.filters.name.picker

sealed class HotelNamePickerViewModel {

    data class Search(
        val items: List<SearchItem>
    ) : HotelNamePickerViewModel() {

        data class SearchItem(val id: Int, val name: String)
    }

    data class Initial(val query: String) : HotelNamePickerViewModel()

    object Close : HotelNamePickerViewModel()
}
