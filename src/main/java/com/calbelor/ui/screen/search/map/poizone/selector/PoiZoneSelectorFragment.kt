/*
 * Hosts the POI zone selector. It renders the presenter's view model through the adapter and turns
 * adapter selections into view actions. The lateinit component must be set by create or restored
 * from a snapshot before createPresenter reads it. Each bind also changes the state of the
 * activity's bottom sheet, once this fragment's view has been measured.
 */
package com.calbelor.ui.screen.search.map.poizone.selector

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.calbelor.core.R
import com.calbelor.ui.screen.common.BaseMvpFragment
import com.calbelor.ui.screen.search.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.utils.kotlin.afterMeasured
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class PoiZoneSelectorFragment : BaseMvpFragment<PoiZoneSelectorContract.View, PoiZoneSelectorPresenter, PoiZoneSelectorFragment.Snapshot>(), PoiZoneSelectorContract.View {

    /**
     * Only create and restoreStateFromSnapshot assign this, and reading it before either one has
     * run throws.
     */
    private lateinit var component: PoiZoneSelectorComponent
    private val adapter: PoiZoneSelectorAdapter = PoiZoneSelectorAdapter()

    override fun getLayoutId(): Int {
        return R.layout.hl_fragment_poi_zone_selector
    }

    override fun createPresenter(): PoiZoneSelectorPresenter {
        return component.presenter()
    }

    override fun viewActions(): Observable<PoiZoneSelectorContract.ViewAction> {
        // Only the zone name is passed on, and the item's selected flag is dropped.
        return adapter.observeSelections().map { PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect(it.poiZone) }
    }

    override fun bindTo(model: PoiZoneSelectorContract.ViewModel) {
        // Each name is compared with the selected name. For example, ["A", "B"] with "B" marks
        // only B, and duplicate names equal to the selection would all be marked.
        adapter.items = model.poiZones.map { PoiZoneItemModel(it, it == model.selectedPoiZone) }
        updateBottomSheetState()
    }

    private fun updateBottomSheetState() {
        // The sheet is looked up in the host activity, and requireActivity throws if the fragment
        // is not attached.
        val bottomSheet = BottomSheetBehavior.from(requireActivity().findViewById(R.id.bottomSheetLayout))
        // When the view is null, nothing is subscribed and the sheet state is left unchanged.
        // Otherwise the subscription is kept until the fragment is destroyed.
        view?.afterMeasured()?.subscribeBy(
            onComplete = {
                bottomSheet.setState(3)
            }
        )?.let { keepUntilDestroy(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /**
     * The snapshot carries the component so that a restored fragment can still create its
     * presenter.
     */
    override fun takeSnapshot() = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Snapshot) {
        component = snapshot.component
    }

    override fun setUpBottomNavigationOffset(view: View) = Unit

    class Snapshot(val component: PoiZoneSelectorComponent)

    companion object {

        fun create(component: PoiZoneSelectorComponent): PoiZoneSelectorFragment {
            return PoiZoneSelectorFragment().also {
                it.component = component
            }
        }
    }
}
