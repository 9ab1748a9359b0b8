/*
 * DAO contract: addItem returns nothing, so it runs on the calling thread; history streams as a
 * Flowable.
 */
package com.calbelor.core.db.dao

import com.calbelor.core.db.entity.DestinationDataEntity

import io.reactivex.Flowable

interface DestinationHistoryDao {

    fun getDestinationHistory(): Flowable<List<DestinationDataEntity>>

    fun addItem(destinationData: DestinationDataEntity)

}
