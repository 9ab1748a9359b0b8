/*
 * Room row for one destination history entry, holding whichever of hotel, city or airport its type
 * names as embedded columns, and converting to and from DestinationData. create derives an id
 * prefixed by kind, so saving the same destination again replaces the earlier row with a fresh
 * timestamp.
 */
package com.calbelor.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calbelor.db.entity.embedded.AirportEntity
import com.calbelor.db.entity.embedded.CityEntity
import com.calbelor.db.entity.embedded.HotelEntity
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.calbelor.ui.screen.searchform.nested.data.DestinationType

@Entity(tableName = "destination_entity")
data class DestinationDataEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "type")
    val type: DestinationType,
    @Embedded
    val hotel: HotelEntity? = null,
    @Embedded
    val city: CityEntity? = null,
    @Embedded
    val airport: AirportEntity? = null,
    @ColumnInfo(name = "created_at")
    val createdAt: Long
) {

    /**
     * Reads only the embedded part selected by type, and throws IllegalStateException when that
     * part is null or the type has no mapping here.
     */
    fun toDestinationData(): DestinationData = when (type) {
        DestinationType.CITY -> DestinationData.City(
            city = (city ?: error("invalid entity data")).createCity()
        )
        DestinationType.HOTEL -> DestinationData.Hotel(
            hotel = (hotel ?: error("invalid entity data")).createHotel()
        )
        // Airport rows come back as MapPoint, matching create, which stores every MapPoint under
        // LOCATION_AIRPORT.
        DestinationType.LOCATION_AIRPORT -> DestinationData.MapPoint(
            location = (airport ?: error("invalid entity data")).createAirport()
        )
        else -> error("invalid entity data")
    }

    companion object {
        /**
         * Prefixes such as city_42 and hotel_42 keep a city and a hotel with the same numeric id
         * apart; createdAt is the save time that sets newest-first order.
         */
        fun create(data: DestinationData) =
            when (data) {
                is DestinationData.City -> DestinationDataEntity(
                    id = "city_${data.city.id}", type = DestinationType.CITY, city = CityEntity.create(data.city),
                    createdAt = System.currentTimeMillis()
                )
                is DestinationData.Hotel -> DestinationDataEntity(
                    id = "hotel_${data.hotel.id}", type = DestinationType.HOTEL, hotel = HotelEntity.create(data.hotel),
                    createdAt = System.currentTimeMillis()
                )
                is DestinationData.MapPoint -> DestinationDataEntity(
                    id = "map_${data.location}", type = DestinationType.LOCATION_AIRPORT,
                    airport = AirportEntity.create(data), createdAt = System.currentTimeMillis()
                )
            }
    }
}
