/*
 * Wraps each PoiZone unchanged in a PoiZoneModel, as a stateless mapper for an Rx map step.
 */
package com.calbelor.ui.screen.search.map.interactor

import com.calbelor.api.model.PoiZone
import com.calbelor.ui.screen.search.map.ResultsMapModel.ViewModel
import io.reactivex.functions.Function

object PoiZoneModelMapper : Function<PoiZone, ViewModel.PoiZoneModel> {

    override fun apply(zone: PoiZone): ViewModel.PoiZoneModel {
        return ViewModel.PoiZoneModel(
            zone
        )
    }
}
