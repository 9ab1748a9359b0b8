/*
 * Closed set of places a hotel screen opens from: three result views, or favorites.
 */
package com.calbelor.core.hotel

sealed class HotelSource {
    sealed class Results : HotelSource() {
        object List : Results()
        object Map : Results()
        object Suggestions : Results()
    }

    object Favorites: HotelSource()
}
