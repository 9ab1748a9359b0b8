/*
 * Turns the search repository's stream into lists of gate rows for the view. On attach it follows
 * searchStream until the first Results. Initial maps to twenty blank rows, and Progress and
 * Results map to rows built by prepareProgressGates. The work runs on the io scheduler and results
 * are observed on the ui scheduler. Each list goes to the view's bind through
 * subscribeUntilDetach, and errors go to Timber::w.
 */
package com.calbelor.ui.screen.search.gates

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.api.model.SearchInfo
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.gates.item.GateViewModel
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class GatesPresenter(
    val searchRepository: SearchRepository,
    val deviceInfo: DeviceInfo,
    val developerPreferences: DeveloperPreferences,
    val stringProvider: StringProvider,
    val rxSchedulers: RxSchedulers,
) : BasePresenter<GatesView>() {

    override fun attachView(view: GatesView) {
        super.attachView(view)

        val subscription = searchRepository.searchStream
            .takeUntil { search: Search -> search is Search.Results }
            .filter { it is Search.Initial || it is Search.Progress || it is Search.Results }
            .map { search ->
                when (search) {
                    is Search.Initial -> (1..20).map { GateViewModel(null, null, false, deviceInfo.isRtl) }
                    is Search.Progress -> prepareProgressGates(search.searchInfo, search.gatesStatusMap)
                    is Search.Results -> prepareProgressGates(search.searchInfo, null)
                    else -> throw IllegalArgumentException("$search should be filtered above")
                }
            }
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
        subscribeUntilDetach(subscription, view::bind, Timber::w)
    }

    /**
     * Example: gates A(order 2), hidden B, C(order 1) with map {A: false} give C loaded, A not
     * loaded, then the websites row not loaded because the map is non-null. Gates missing from the
     * map count as loaded.
     */
    fun prepareProgressGates(
        searchInfo: SearchInfo,
        loadingMap: Map<Int, Boolean>?
    ): List<GateViewModel> {
        val hotelGates = searchInfo.gates
            .filter { it.showToUser }
            .sortedBy { it.order }

        return hotelGates.map {
            GateViewModel(
                id = if (developerPreferences.hideGateLogosOnProgress.get()) null else it.id,
                name = if (developerPreferences.hideGateLogosOnProgress.get()) null else it.name,
                loaded = loadingMap?.get(it.id) ?: true,
                isRtl = deviceInfo.isRtl,
            )
        } + GateViewModel(
            id = null,
            name = stringProvider.getString(R.string.hl_gate_hotels_websites),
            loaded = loadingMap == null,
            deviceInfo.isRtl
        )
    }
}
