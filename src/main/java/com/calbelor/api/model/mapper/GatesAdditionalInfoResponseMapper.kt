/*
 * Turns each gate dependency into additional info for its gate, one entry per dependency, kept in
 * order.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.GateAdditionalInfo
import com.calbelor.api.proto.GatesAdsFiltrationDependenciesResponse

object GatesAdditionalInfoResponseMapper {
    fun map(proto: GatesAdsFiltrationDependenciesResponse): List<GateAdditionalInfo> {
        // The adblock scripts come first in both the booking and the reviews lists, ahead of each
        // list's own scripts.
        return proto.dependenciesList.map { dependency ->
            GateAdditionalInfo(
                gateId = dependency.gateId,
                urlRegexp = dependency.confirmationUrlIcuRegexpsList,
                bookingJs = dependency.adblockJsList + dependency.bookingJsList,
                reviewsJs = dependency.adblockJsList + dependency.reviewsJsList
            )
        }
    }
}
