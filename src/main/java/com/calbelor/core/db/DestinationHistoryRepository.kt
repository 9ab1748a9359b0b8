/*
 * Contract for destination history: a stream of the history list, and a Completable that adds one
 * destination.
 */
package com.calbelor.core.db

import com.calbelor.sdk.model.params.DestinationData
import io.reactivex.Completable
import io.reactivex.Observable

interface DestinationHistoryRepository {
    fun observeHistory(): Observable<List<DestinationData>>
    fun addItem(item: DestinationData): Completable
}
