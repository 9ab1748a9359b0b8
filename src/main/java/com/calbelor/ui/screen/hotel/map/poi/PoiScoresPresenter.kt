/*
 * Builds the flat, mixed-type list shown in a points-of-interest panel and handles its clicks. On
 * attach it subscribes to the interactor's model, stores it and rebuilds the list. View actions
 * either toggle a score group's expansion and rebuild, or select the matching map item and
 * collapse the view. setUpData reads the lateinit model, so it must only run after the first model
 * has arrived.
 */
package com.calbelor.ui.screen.hotel.map.poi

import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import timber.log.Timber

class PoiScoresPresenter(
    val poiScoresInteractor: PoiScoresInteractor,
    val hotelMapInteractor: HotelMapInteractor,
    val rxSchedulers: RxSchedulers,
    val strings: StringProvider,
) : BasePresenter<PoiScoresView>() {

    /**
     * Ids of expanded score groups; never cleared, so an expanded group stays expanded when a new
     * model arrives.
     */
    val expandedIds = mutableSetOf<String>()

    lateinit var model: PoiScoresViewModel

    override fun attachView(view: PoiScoresView) {
        super.attachView(view)

        subscribeUntilDetach(
            poiScoresInteractor.viewModel()
                .subscribeOn(rxSchedulers.computation())
                .observeOn(rxSchedulers.ui()),
            {
                model = it
                setUpData()
            },
            { Timber.w(it) },
        )

        subscribeUntilDetach(view.viewActions) { action ->
            when (action) {
                is PoiScoresView.Action.OnItemClick -> onItemClick(action.item)
                is PoiScoresView.Action.OnToggleExpandClick -> onToggleExpandClick(action.poiScoreId)
            }
        }
    }

    // Flags the last item of a group so it can be drawn as the group's end.
    fun markerLastItem(items: List<DistanceMapPoiItemViewModel>): List<DistanceMapPoiItemViewModel> {
        // An empty list is returned as is, because removeLast throws on an empty list.
        if (items.isEmpty()) return items

        return items
            .toMutableList()
            .apply {
                val last = removeLast()
                // After removeLast, lastIndex + 1 equals size, so the flagged copy is appended
                // where the old last item was; the caller's list is untouched.
                add(
                    index = lastIndex + 1,
                    element = DistanceMapPoiItemViewModel(
                        key = last.key,
                        iconRes = last.iconRes,
                        title = last.title,
                        distance = last.distance,
                        location = last.location,
                        lastInSegment = true
                    )
                )
            }
            .toList()
    }

    fun setUpData() {
        // Counts every POI, including hidden ones, but no headers or score rows: 2 primary POIs
        // plus groups of 7 and 3 give 12.
        val itemCount = model.primaryPois.size + model.pois.values.sumOf { it.size }

        val items = buildList<Any> {
            add(HeaderListItem(strings.getString(R.string.hl_primary_points), isFirst = true))
            addAll(markerLastItem(model.primaryPois))

            if (model.pois.isNotEmpty()) {
                add(HeaderListItem(strings.getString(R.string.hl_interesting_places), isFirst = false))
            }

            for ((scoreItem, poiItems) in model.pois) {
                add(scoreItem)
                // A group of 8 shows 5 items and a show-more row for 3, or all 8 and a hide row
                // for 3 when expanded.
                if (poiItems.size > 5) {
                    if (scoreItem.id in expandedIds) {
                        addAll(markerLastItem(poiItems))
                        add(ShowMoreListItem(scoreItem.id, strings.getString(R.string.hl_hide, poiItems.size - 5)))
                    } else {
                        addAll(markerLastItem(poiItems.take(5)))
                        add(ShowMoreListItem(scoreItem.id, strings.getString(R.string.hl_show_more, poiItems.size - 5)))
                    }
                } else {
                    addAll(markerLastItem(poiItems))
                }
            }
        }

        view?.bindTo(items, itemCount)
    }

    private fun onToggleExpandClick(poiScoreId: String) {
        // A second click on the same group removes the id again and collapses it.
        if (poiScoreId in expandedIds) expandedIds.remove(poiScoreId) else expandedIds.add(poiScoreId)

        setUpData()
    }

    private fun onItemClick(poiItem: DistanceMapPoiItemViewModel) {
        // With no map model or no map item of the same key, nothing is selected, but the view
        // still collapses.
        hotelMapInteractor.mapViewModel.value?.let { mapViewModel ->
            mapViewModel.mapItems.firstOrNull { it.key == poiItem.key }?.let { item ->
                hotelMapInteractor.onItemSelect(HotelMapView.SelectedItem.Item(item))
            }
        }

        view?.collapse()
    }
}
