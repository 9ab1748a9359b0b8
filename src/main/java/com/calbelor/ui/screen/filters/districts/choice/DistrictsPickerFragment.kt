/*
 * Shows a checkable list of districts with a count of matching hotels, as the view half of an MVP
 * pair whose presenter comes from a Dagger component. Taps on list items go from the adapter into
 * a relay that the presenter reads through getItemsClicks. Models come back through bindTo, which
 * refreshes the counter and the list. The adapter lives as long as the fragment, so it is attached
 * in onViewCreated and detached in onDestroyView.
 */
package com.calbelor.ui.screen.filters.districts.choice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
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
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_districts_picker.*

class DistrictsPickerFragment : BaseMvpFragment(), DistrictsPickerView {

    // Component is kept in a ViewModel-backed holder so it survives configuration changes
    private val component: DistrictsPickerComponent by NonConfigurationInstanceLazy({
        // Builds the screen graph from the filters module plus a dependencies component fed by the
        // app-wide singleton components.
        DaggerDistrictsPickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerDistrictsPickerDependenciesComponent(
                ApplicationComponent.instance,
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            )
        )
    }, viewModels<NonConfigurationInstanceHolder>())

    // A relay never terminates, so the presenter can resubscribe after each reattach; clicks
    // emitted while nothing is subscribed are dropped.
    private val itemsClicks = PublishRelay.create<MultiChoiceItemView.OnItemClick>()
    private val adapter by lazy { MultiChoiceFilterAdapter(itemsClicks) }

    override fun createPresenter() = component.presenter()

    override fun getLayoutId() = R.layout.hl_fragment_districts_picker

    override fun getItemsClicks(): Observable<MultiChoiceItemView.OnItemClick> = itemsClicks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside run the bare name adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@DistrictsPickerFragment.adapter
        }
    }

    override fun bindTo(model: MultiChoiceFilterModel.Initialized) {
        // The plural form is chosen by the filtered count, and the filtered and total counts fill
        // the format, e.g. 3 and 10 for 3 of 10 hotels.
        counterTextView.text = resources.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numHotels
        )
        adapter.setItems(model.items)
    }

    override fun onDestroyView() {
        // Detaching lets the recycler view release the long-lived adapter, so the adapter does not
        // keep hold of the destroyed view.
        recyclerView.adapter = null
        super.onDestroyView()
    }
}
