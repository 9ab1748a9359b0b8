/*
 * Persists favorite hotels as a favorite_data row plus proposals rows that share its hotelId, and
 * exposes reads as Room Flowable streams that emit again when the queried tables change.
 * addFavoriteHotel and removeFavoriteHotel are the transactional entry points that keep both
 * tables in step; the single-table insert and delete methods are their building blocks.
 */
package com.calbelor.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calbelor.db.entity.FavoriteDataItem
import com.calbelor.db.entity.embedded.FavoriteHotelEntity
import com.calbelor.db.entity.embedded.ProposalEntity
import io.reactivex.Flowable

@Dao
abstract class FavoritesDao {

    @Transaction
    @Query(
            """
          select distinct data.*
          from favorite_data data
          order by created_at desc
        """)
    abstract fun hotels(): Flowable<List<FavoriteDataItem>>

    @Transaction
    @Query(
            """
          select distinct data.*
          from favorite_data data where data.hotelId = :id
          order by created_at desc
        """)
    abstract fun hotels(id: Int): Flowable<List<FavoriteDataItem>>

    @Query("""select distinct data.* from favorite_data data where data.hotelId = :id""")
    abstract fun hotel(id: Int): Flowable<FavoriteDataItem>

    @Transaction
    @Query("select distinct hotelId from favorite_data data")
    abstract fun favoriteIds(): Flowable<List<Int>>

    /**
     * The exists subquery always yields one row, so this emits a plain true or false instead of an
     * empty result.
     */
    @Query("select exists (select 1 from favorite_data data where data.hotelId = :id)")
    abstract fun isFavorite(id: Int): Flowable<Boolean>

    @Query("DELETE from proposals WHERE hotelId in (:hotelId)")
    abstract fun removeProposals(hotelId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addFavoriteData(entity: FavoriteHotelEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addProposals(proposals: List<ProposalEntity>)

    @Delete
    abstract fun removeFavoriteData(entity: FavoriteHotelEntity)

    @Transaction
    open fun addFavoriteHotel(entity: FavoriteDataItem) {
        // Deleting old proposals first means a re-added hotel is left with exactly the new list,
        // not a merge with stale rows.
        removeProposals(entity.data.hotel.id)
        addProposals(entity.proposals)
        addFavoriteData(entity.data)
    }

    @Transaction
    open fun removeFavoriteHotel(entity: FavoriteDataItem) {
        // Both deletes share one transaction, so the favorite row and its proposals are removed
        // together or not at all.
        removeFavoriteData(entity.data)
        removeProposals(entity.data.hotel.id)
    }
}
