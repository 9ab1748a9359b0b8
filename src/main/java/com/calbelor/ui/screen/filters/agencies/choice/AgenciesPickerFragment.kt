/*
 * Shows a multi-choice list of agencies with a counter of filtered hotels. Item clicks go from the
 * adapter into a relay that the presenter subscribes to through itemsClicks. The presenter calls
 * bindTo with each Initialized model, which refreshes the counter and the list. The presenter
 * comes from a Dagger component built from app, utils, filters and SDK components.
 */
package com.calbelor.ui.screen.filters.agencies.choice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.R
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.FiltersComponent
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterAdapter
import com.calbelor.ui.screen.filters.widget.multichoice.MultiChoiceFilterModel
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_fragment_agencies_picker.*

class AgenciesPickerFragment : BaseMvpFragment(), AgenciesPickerView {

    // Shared by the adapter, which pushes clicks, and the presenter, which listens; a PublishRelay
    // replays nothing, so clicks before the presenter subscribes are lost.
    override val itemsClicks: PublishRelay<MultiChoiceItemView.OnItemClick> = PublishRelay.create()
    // Lazy and held by the fragment, so one adapter is reused when the view is recreated.
    private val adapter by lazy { MultiChoiceFilterAdapter(itemsClicks) }
    override fun getLayoutId(): Int = R.layout.hl_fragment_agencies_picker

    private val component by nonConfigurationInstance {
        DaggerAgenciesPickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerAgenciesPickerDependenciesComponent(
                ApplicationComponent.instance,
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            )
        )
    }

    override fun createPresenter() = component.presenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter outlives the view, so it is set again on every new view.
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Unset before the view goes so the longer-lived adapter drops its link to the destroyed
        // RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun bindTo(model: MultiChoiceFilterModel.Initialized) {
        // The plural form is chosen by the filtered count, which then fills the text with the
        // total, e.g. 3 filtered and 10 total give the "3 of 10" style form.
        counterTextView.text = resources.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numHotels
        )
        adapter.setItems(model.items)
    }
}
