/*
 * Caches extra per-gate info in Room: upsert replaces any conflicting rows in bulk, and the lookup
 * reads one row by gateId as a Single.
 */
package com.calbelor.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calbelor.db.entity.GatesAdditionalInfoEntity
import io.reactivex.Single

@Dao
interface GatesAdditionalInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(entities: List<GatesAdditionalInfoEntity>)

    @Query("select * from gates_additional_info where gateId = :id")
    fun getAdditionalInfoForGateWithId(id: Int): Single<GatesAdditionalInfoEntity>
}
