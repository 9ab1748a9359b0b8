/*
 * Lists POI zones with the current one marked and sends the user's picks to the presenter as view
 * actions. Selection events from the adapter become OnPoiZoneSelect actions. Each bindTo rebuilds
 * the adapter items and then expands the host's bottom sheet once the view has been measured. The
 * component must be set through create or restoreStateFromSnapshot before the presenter is
 * created. Snapshot carries the component across recreation.
 */
package com.calbelor.ui.screen.map.poizone.selector

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbelor.core.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.map.poizone.selector.item.PoiZoneItemModel
import com.calbelor.utils.kotlin.afterMeasured
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class PoiZoneSelectorFragment :
    BaseMvpFragment(),
    PoiZoneSelectorContract.View {

    private lateinit var component: PoiZoneSelectorComponent
    private val adapter = PoiZoneSelectorAdapter()

    override fun getLayoutId() = R.layout.hl_fragment_poi_zone_selector

    /**
     * Reads the lateinit component, so this throws if neither create nor restoreStateFromSnapshot
     * has run first.
     */
    override fun createPresenter() = component.presenter()

    override fun viewActions(): Observable<PoiZoneSelectorContract.ViewAction> =
        adapter.selectionStream
            .map { PoiZoneSelectorContract.ViewAction.OnPoiZoneSelect(it.poiZone) }

    override fun bindTo(model: PoiZoneSelectorContract.ViewModel) {
        adapter.items = model.poiZones.map {
            // Marks an item by equality with selectedPoiZone: zones A and B with B selected give
            // (A, false) and (B, true).
            PoiZoneItemModel(it, it == model.selectedPoiZone)
        }
        updateBottomSheetState()
    }

    @SuppressLint("RxSubscribeOnError")
    private fun updateBottomSheetState() {
        // The bottom sheet is in the host activity's layout, so it is looked up there and not in
        // this fragment's own view.
        val behavior = BottomSheetBehavior.from(requireActivity().findViewById<View>(R.id.bottomSheetLayout))
        // Expansion waits until the view is measured; if the view is already gone, nothing
        // subscribes and the sheet state is left unchanged.
        view?.afterMeasured()?.subscribeBy(
            onComplete = { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        )?.keepUntilDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PoiZoneSelectorFragment.adapter
        }
    }

    override fun takeSnapshot() = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Reuses the stored component instance so that the recreated fragment can build its
        // presenter again.
        component = (snapshot as Snapshot).component
    }

    class Snapshot(val component: PoiZoneSelectorComponent)

    companion object {
        fun create(component: PoiZoneSelectorComponent): PoiZoneSelectorFragment {
            return PoiZoneSelectorFragment().apply {
                this.component = component
            }
        }
    }
}
