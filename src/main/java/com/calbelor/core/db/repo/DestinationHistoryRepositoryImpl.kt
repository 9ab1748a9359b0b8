/*
 * Wraps the destination history DAO in Rx types, converting between DestinationData and its entity
 * form and subscribing DAO work on the io scheduler.
 */
package com.calbelor.core.db.repo

import com.calbelor.core.db.DestinationHistoryRepository
import com.calbelor.core.db.dao.DestinationHistoryDao
import com.calbelor.core.db.entity.DestinationDataEntity
import com.calbelor.sdk.model.params.DestinationData
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Observable

class DestinationHistoryRepositoryImpl(
    private val historyDao: DestinationHistoryDao,
    private val rxSchedulers: RxSchedulers
) : DestinationHistoryRepository {

    override fun addItem(item: DestinationData): Completable {
        // fromCallable defers the insert until subscription, so nothing is stored unless the
        // Completable is subscribed, and an exception from the DAO arrives as onError.
        return Completable.fromCallable {
            historyDao.addItem(DestinationDataEntity.create(item))
        }.subscribeOn(rxSchedulers.io())
    }

    override fun observeHistory(): Observable<List<DestinationData>> {
        // Each emission is a whole list converted element by element.
        return historyDao.getDestinationHistory()
            .toObservable()
            .map { it.map(DestinationDataEntity::toDestinationData) }
            .subscribeOn(rxSchedulers.io())
    }
}
