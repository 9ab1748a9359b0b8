/*
 * Lists the actions the filter screen sends to OffersFilterPresenter; the presenter parses each
 * string key to Int to look up a group, filter or bed type.
 */
package com.calbelor.ui.screen.hotel.offers.filters

sealed class OffersFilterUiAction {
    object OnDoneClick : OffersFilterUiAction()
    data class OnToggleGroupItem(val key: String) : OffersFilterUiAction()
    data class OnToggleFilterItem(val key: String) : OffersFilterUiAction()
    data class OnToggleBedTypeFilterItem(val key: String) : OffersFilterUiAction()
    data class OnCheckedGlobalFiltersDisable(val checked: Boolean) : OffersFilterUiAction()
}
