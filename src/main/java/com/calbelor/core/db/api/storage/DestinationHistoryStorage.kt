/*
 * Contract for adding a destination to history as a Completable and observing the full history
 * list as an Observable.
 */
package com.calbelor.core.db.api.storage

import com.calbelor.sdk.model.params.DestinationData

import io.reactivex.Completable
import io.reactivex.Observable

interface DestinationHistoryStorage {

    fun addItem(destinationData: DestinationData): Completable

    fun observeHistory(): Observable<List<DestinationData>>

}
