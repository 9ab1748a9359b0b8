/*
 * DAO contract for favorite hotels. Hotels and search params are added through separate calls.
 * Reads return Flowables of hotels joined with their search params, hotel ids, or a single hotel's
 * favorite state. Removal is by hotel id.
 */
package com.calbelor.core.db.dao

import com.calbelor.core.db.entity.HotelDataEntity
import com.calbelor.core.db.entity.SearchParamsEntity
import com.calbelor.core.db.entity.combined.HotelDataWithSearchParamsEntity

import io.reactivex.Flowable

interface FavoritesDao {

    fun addHotel(hotelData: HotelDataEntity)

    fun addSearchParams(searchParams: SearchParamsEntity)

    fun hotels(): Flowable<List<HotelDataWithSearchParamsEntity>>

    fun hotels(cityId: Int): Flowable<List<HotelDataWithSearchParamsEntity>>

    fun hotel(id: Int): Flowable<HotelDataWithSearchParamsEntity>

    fun hotelsIds(): Flowable<List<Int>>

    fun isFavorite(id: Int): Flowable<Boolean>

    fun removeHotel(id: Int)

}
