/*
 * Translates between the DestinationData variants and DestinationDataEntity rows stored through
 * DestinationHistoryDao. observeHistory takes the DAO's history stream and rebuilds each row by
 * its stored type from the matching embedded entity. addItem goes the other way: it picks the
 * embedded entity, type and a kind-prefixed id from the variant, stamps the current time and
 * writes the row. Both directions run on the io scheduler, so callers may subscribe from any
 * thread.
 */
package com.calbelor.core.db.storage

import com.calbelor.core.db.api.storage.DestinationHistoryStorage
import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.entity.DestinationDataEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.sdk.model.params.DestinationType
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Observable

class DestinationHistoryStorageImpl(
    private val historyDao: DestinationHistoryDao,
    private val rxSchedulers: RxSchedulers
) : DestinationHistoryStorage {

    override fun observeHistory(): Observable<List<DestinationData>> {
        // Each emitted list is converted whole, so one bad row raises IllegalStateException
        // through error() and ends the stream with onError rather than skipping that row.
        return historyDao.getDestinationHistory().toObservable().map { list ->
            list.map { entity ->
                val metaSearchRequired = entity.metaSearchRequired ?: true
                // The embedded field must match the stored type: a CITY row whose city is null, or
                // a HOTEL row whose hotel is null, fails the whole list, as does any type not
                // listed.
                when (entity.type) {
                    DestinationType.CITY -> DestinationData.City(
                        entity.city?.createCity(metaSearchRequired) ?: error("invalid entity data")
                    )
                    // LOCATION_AIRPORT rows are read back as Poi too, though addItem writes every
                    // Poi as LOCATION_POI.
                    DestinationType.LOCATION_POI, DestinationType.LOCATION_AIRPORT -> DestinationData.Poi(
                        entity.poi?.createPoi(metaSearchRequired) ?: error("invalid entity data")
                    )
                    DestinationType.HOTEL -> DestinationData.Hotel(
                        entity.hotel?.createHotel(metaSearchRequired) ?: error("invalid entity data")
                    )
                    else -> error("invalid entity data")
                }
            }
        }.subscribeOn(rxSchedulers.io())
    }

    /**
     * Nothing is written until subscription. The id prefix keeps kinds apart in one table, e.g.
     * city 42 becomes "city_42" and hotel 42 becomes "hotel_42", and saving the same item again
     * yields the same id.
     */
    override fun addItem(item: DestinationData): Completable {
        // fromCallable ignores the DAO's return value; exceptions from the DAO or from the
        // unsupported-type branch reach the subscriber as onError.
        return Completable.fromCallable {
            // Every row gets createdAt from System.currentTimeMillis() at the moment the
            // Completable runs, not when addItem was called.
            historyDao.addItem(
                when (item) {
                    is DestinationData.City -> DestinationDataEntity(
                        id = "city_${item.city.id}",
                        type = DestinationType.CITY,
                        city = with(item.city) {
                            // stateCode is always stored empty.
                            CityEntity(
                                id = id,
                                code = code,
                                name = name,
                                latinName = latinName,
                                fullName = fullName,
                                parentNames = parentNames,
                                latinFullName = latinFullName,
                                countryId = countryId,
                                countryCode = countryCode,
                                countryName = countryName,
                                latinCountryName = latinCountryName,
                                centerCoordinates = centerCoordinates,
                                iatas = iatas,
                                seasons = seasons,
                                hotelsCount = hotelsCount,
                                stateCode = ""
                            )
                        },
                        createdAt = System.currentTimeMillis(),
                        metaSearchRequired = item.city.metaSearchRequired
                    )
                    is DestinationData.Hotel -> DestinationDataEntity(
                        id = "hotel_${item.hotel.id}",
                        type = DestinationType.HOTEL,
                        hotel = HotelEntity.create(item.hotel),
                        createdAt = System.currentTimeMillis(),
                        metaSearchRequired = item.hotel.metaSearchRequired
                    )
                    is DestinationData.Poi -> DestinationDataEntity(
                        id = "poi_${item.location}",
                        type = DestinationType.LOCATION_POI,
                        poi = with(item.poiData) {
                            // distanceToHotel is always stored null.
                            PoiEntity(
                                id = id,
                                name = name,
                                category = category,
                                coordinates = coordinates,
                                distanceToHotel = null
                            )
                        },
                        createdAt = System.currentTimeMillis(),
                        metaSearchRequired = item.poiData.metaSearchRequired
                    )
                    else -> throw IllegalArgumentException("invalid destination type ${item.type}")
                }
            )
        }.subscribeOn(rxSchedulers.io())
    }
}
