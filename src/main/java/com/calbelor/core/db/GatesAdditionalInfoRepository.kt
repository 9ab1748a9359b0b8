/*
 * Contract for loading one gate's additional info by id, as a Single.
 */
package com.calbelor.core.db

import com.calbelor.api.model.GateAdditionalInfo
import io.reactivex.Single

interface GatesAdditionalInfoRepository {
    fun getGateAdditionalInfo(id: Int): Single<GateAdditionalInfo>
}
