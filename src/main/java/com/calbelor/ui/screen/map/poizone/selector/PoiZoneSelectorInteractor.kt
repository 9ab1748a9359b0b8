/*
 * Builds the POI zone list for the search destination, with a "don't show" entry placed first, and
 * keeps the selected zone title in a relay. selectedPoiZone and viewModel each combine that list
 * with the selected title: one emits the matching zone, the other emits a view model of titles. If
 * the load is empty or fails, it completes without a list, so neither stream emits.
 */
package com.calbelor.ui.screen.map.poizone.selector

import com.calbelor.R
import com.calbelor.api.CalbelorApi
import com.calbelor.api.model.PoiZone
import com.calbelor.sdk.model.SearchParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.resources.StringProvider

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import timber.log.Timber

class PoiZoneSelectorInteractor(
    api: CalbelorApi,
    searchParams: Maybe<SearchParams>,
    stringProvider: StringProvider
) {

    /**
     * This entry always comes first in the list and is the default selection. Its title comes from
     * a string resource.
     */
    private val POI_ZONE_NONE = PoiZone(stringProvider.getString(R.string.hl_dont_show_poi_zone), emptyList(), "POI_ZONE_NONE", null)

    private val poiZones: Maybe<List<PoiZone>> = searchParams.map { it.destinationData.location }
        .flatMap { location ->
            api.poiZones(location.latitude, location.longitude)
                .flatMapMaybe { poiZones ->
                    if (poiZones.isEmpty()) {
                        Timber.d("No poi zones")
                        // An empty result completes without a value, so the combined streams emit
                        // nothing.
                        Maybe.empty<List<PoiZone>>()
                    } else {
                        // Zones with no order sort last. For example, orders 2, null, 1 become 1,
                        // 2, null, all placed after POI_ZONE_NONE.
                        Maybe.just(
                            listOf(POI_ZONE_NONE) + poiZones.sortedBy { it.order ?: Int.MAX_VALUE }
                        )
                    }
                }
                .onErrorComplete { error ->
                    Timber.w(error, "Failed to load poi zones")
                    // Returning true turns every error into completion, so a failure looks the
                    // same as an empty result.
                    true
                }
                .cache()
        }

    /**
     * Holds a title rather than a zone. It starts at the none entry, so both streams can emit as
     * soon as zones load.
     */
    val selectedPoiZoneStream: BehaviorRelay<String> = BehaviorRelay.createDefault(POI_ZONE_NONE.title)

    fun selectedPoiZone(): Observable<PoiZone> {
        // The selected title has to match a zone title, or first throws. If titles repeat, the
        // earliest match wins.
        return Observable.combineLatest(
            poiZones.toObservable(),
            selectedPoiZoneStream.distinctUntilChanged(),
            BiFunction<List<PoiZone>, String, PoiZone> { poiZones, selectedPoiZone ->
                poiZones.first { it.title == selectedPoiZone }
            }
        )
    }

    fun viewModel(): Observable<PoiZoneSelectorContract.ViewModel> {
        // There is no distinctUntilChanged here, so selecting the same title again emits a fresh
        // view model.
        return Observable.combineLatest(
            poiZones.toObservable(),
            selectedPoiZoneStream,
            BiFunction<List<PoiZone>, String, PoiZoneSelectorContract.ViewModel> { poiZones, selectedPoiZone ->
                PoiZoneSelectorContract.ViewModel(poiZones.map(PoiZone::title), selectedPoiZone)
            }
        )
    }
}
