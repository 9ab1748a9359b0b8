/*
 * Names every kind of row the filters list can hold: a data class for a group heading that carries
 * its text, and singleton objects for the sort row, each filter row and the restore row, which
 * carry no data, so those rows compare by kind alone.
 */
package com.calbelor.ui.screen.filters

sealed class FiltersItemModel {
    data class GroupTitle(val title: String) : FiltersItemModel()
    object SortItem : FiltersItemModel()
    object PriceFilter : FiltersItemModel()
    object RatingFilter : FiltersItemModel()
    object DistanceFilter : FiltersItemModel()
    object HotelNameFilter : FiltersItemModel()
    object MealsPaymentFilter : FiltersItemModel()
    object PropertyTypesFilter : FiltersItemModel()
    object StarRatingFilter : FiltersItemModel()
    object ChainsFilter : FiltersItemModel()
    object AgenciesFilter : FiltersItemModel()
    object ReviewsCountFilter : FiltersItemModel()
    object VibeFilter : FiltersItemModel()
    object UserLanguageFilter : FiltersItemModel()
    object RoomAmenitiesFilter : FiltersItemModel()
    object HotelAmenitiesFilter : FiltersItemModel()
    object RestoreFilters : FiltersItemModel()
    object DistrictsFilter : FiltersItemModel()
}
