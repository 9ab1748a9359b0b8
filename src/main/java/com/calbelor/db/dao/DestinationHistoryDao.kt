/*
 * Keeps destination history rows in Room and streams them newest first; because inserts replace on
 * conflict, saving a destination with an existing id overwrites that row and its timestamp.
 */
package com.calbelor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calbelor.db.entity.DestinationDataEntity
import io.reactivex.Flowable

@Dao
interface DestinationHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addItem(entity: DestinationDataEntity)


    @Transaction
    @Query(
        """
        select *
        from destination_entity
        order by created_at desc
        """
    )
    fun getDestinationHistory(): Flowable<List<DestinationDataEntity>>
}
