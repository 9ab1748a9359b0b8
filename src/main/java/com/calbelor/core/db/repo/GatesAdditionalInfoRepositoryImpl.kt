/*
 * Reads one gate's stored extra info through the DAO and turns it into the API model, with the
 * whole chain subscribed on the IO scheduler.
 */
package com.calbelor.core.db.repo

import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.core.db.GatesAdditionalInfoRepository
import com.calbelor.core.db.dao.GatesAdditionalInfoDao
import com.ixdelia.utils.rx.RxSchedulers

import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class GatesAdditionalInfoRepositoryImpl(
    private val dao: GatesAdditionalInfoDao,
    private val rxSchedulers: RxSchedulers
) : GatesAdditionalInfoRepository {

    override fun getGateAdditionalInfo(id: Int): Single<GateAdditionalInfo> {
        // Null booking and review script lists become empty lists, and the last list is always
        // empty; any upstream error is replaced by an all-empty info carrying the requested id, so
        // this Single does not fail.
        return dao.getAdditionalInfoForGateWithId(id)
            .map { gateAdditionalInfo ->
                GateAdditionalInfo(
                    gateAdditionalInfo.gateId,
                    gateAdditionalInfo.gateConfirmationRegexps,
                    gateAdditionalInfo.gateBookingJs ?: emptyList(),
                    gateAdditionalInfo.gateReviewsJs ?: emptyList(),
                    emptyList()
                )
            }
            .onErrorReturn { GateAdditionalInfo(id, emptyList(), emptyList(), emptyList(), emptyList()) }
            .subscribeOn(rxSchedulers.io())
    }
}
