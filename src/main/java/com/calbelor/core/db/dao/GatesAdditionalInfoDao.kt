/*
 * Storage access for gate additional info: reads one entity by gate id and upserts a list of
 * entities.
 */
package com.calbelor.core.db.dao

import com.calbelor.core.db.entity.GatesAdditionalInfoEntity
import io.reactivex.Single

interface GatesAdditionalInfoDao {
    fun getAdditionalInfoForGateWithId(id: Int): Single<GatesAdditionalInfoEntity>
    fun upsert(entity: List<GatesAdditionalInfoEntity>)
}
