/*
 * Converts a gates response into one GateAdditionalInfo per dependency entry, in list order, for
 * use as an RxJava Function.
 */
package com.calbelor.api

import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.proto.GatesAdsFiltrationDependenciesResponse
import io.reactivex.functions.Function

internal object GatesAdditionalInfoFunction : Function<GatesAdsFiltrationDependenciesResponse, List<GateAdditionalInfo>> {

    override fun apply(response: GatesAdsFiltrationDependenciesResponse): List<GateAdditionalInfo> {
        // Adblock scripts come first in both the booking and the reviews script lists, and are the
        // only room-select scripts.
        return response.dependenciesList.map {
            GateAdditionalInfo(
                id = it.gateId,
                confirmationRegexps = it.confirmationUrlIcuRegexpsList,
                bookingJs = it.adblockJsList + it.bookingJsList,
                reviewsJs = it.adblockJsList + it.reviewsJsList,
                roomSelectJs = it.adblockJsList
            )
        }
    }
}
