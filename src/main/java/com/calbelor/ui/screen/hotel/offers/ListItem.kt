/*
 * Closed set of row types for the hotel offers list, so a `when` over a ListItem can cover every
 * case without an else branch.
 */
package com.calbelor.ui.screen.hotel.offers

import com.calbelor.api.model.PropertyType
import com.calbelor.api.model.RoomType
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferModel

sealed class ListItem {

    /**
     * Opens one room type's group and carries the counts shown above its offers.
     */
    data class RoomHeaderListItem(
        val roomType: RoomType?,
        val name: String?,
        val hotelType: PropertyType.Simple?,
        val hotelPhoto: Long?,
        val roomPhotos: List<Long>,
        val nights: Int,
        val offersCount: Int
    ) : ListItem()

    data class OfferListItem(val offerModel: OfferModel) : ListItem()

    /**
     * Closes a room group; hasDivider controls whether a separator follows it.
     */
    data class RoomFooterListItem(
        val roomTypeId: Int,
        val text: String?,
        val hasDivider: Boolean
    ) : ListItem()

    /**
     * Single shared instance that carries no data, so every such row compares equal.
     */
    object ToughFiltersListItem : ListItem()
}
