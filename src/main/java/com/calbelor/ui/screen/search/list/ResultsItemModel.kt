/*
 * Closed set of non-hotel list item models. Each object is a singleton card, and GroupTitle
 * carries its text and compares by value.
 */
package com.calbelor.ui.screen.search.list

sealed class ResultsItemModel {
    data class GroupTitle(val title: String) : ResultsItemModel()
    object RatingFilter : ResultsItemModel()
    object DistanceFilter : ResultsItemModel()
    object PriceFilter : ResultsItemModel()
    object PriceFilterPlaceholder : ResultsItemModel()
    object ClosableDistanceFilter : ResultsItemModel()
    object AdjustFilters : ResultsItemModel()
    object ToughFilters : ResultsItemModel()
    object EnGatesSwitch : ResultsItemModel()
}
