/*
 * Reads and appends destination search history through a DAO as Rx streams on the io scheduler.
 * observeHistory maps each emitted entity list to DestinationData, and addItem converts one item
 * to an entity and inserts it.
 */
package com.calbelor.db.repo

import com.calbelor.db.dao.DestinationHistoryDao
import com.calbelor.db.entity.DestinationDataEntity
import com.calbelor.ui.screen.searchform.nested.data.DestinationData
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Completable
import io.reactivex.Observable

class DestinationHistoryRepository(
        private val historyDao: DestinationHistoryDao,
        private val rxSchedulers: RxSchedulers
) {

    fun observeHistory(): Observable<List<DestinationData>> {
        return historyDao.destinationHistory
                .toObservable()
                .map { it.map { it.toDestinationData() } }
                .subscribeOn(rxSchedulers.io())
    }

    fun addItem(item: DestinationData): Completable {
        // fromCallable defers the insert until something subscribes.
        return Completable
                .fromCallable { historyDao.addItem(DestinationDataEntity.create(item)) }
                .subscribeOn(rxSchedulers.io())
    }
}
