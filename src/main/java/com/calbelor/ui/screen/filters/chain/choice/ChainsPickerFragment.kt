/*
 * Displays a scrollable multi-choice list of chains with a counter of filtered hotels. The
 * presenter, taken from the component, pushes Initialized models into bindTo, which fills the
 * counter and the adapter. Item taps travel the other way: the adapter emits them into the
 * itemsClicks relay, and the presenter observes that relay.
 */
package com.calbelor.ui.screen.filters.chain.choice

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
import com.calbelor.ui.screen.filters.widget.multichoice.item.MultiChoiceItemView.OnItemClick
import com.calbelor.utils.di.CoreUtilsComponent
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.android.synthetic.main.hl_fragment_chains_picker.*

class ChainsPickerFragment : BaseMvpFragment(), ChainsPickerView {

    // Built through the nonConfigurationInstance delegate from a filters module plus a
    // dependencies component assembled from four app-wide singletons, and createPresenter draws
    // the presenter from it.
    private val component by nonConfigurationInstance {
        DaggerChainsPickerComponent(
            FiltersComponent.FiltersModule(),
            DaggerChainsPickerDependenciesComponent(
                ApplicationComponent.instance,
                CoreUtilsComponent.instance,
                CoreFiltersComponent.instance,
                CalbelorSdkComponent.instance
            )
        )
    }

    // Lazy on the fragment, so one adapter instance outlives each destroyed view. It is handed the
    // relay so every item tap is pushed where the presenter listens.
    private val adapter: MultiChoiceFilterAdapter by lazy {
        MultiChoiceFilterAdapter(itemsClicks)
    }

    // A PublishRelay never terminates on error and replays nothing, so taps emitted before the
    // presenter subscribes are lost.
    override val itemsClicks: PublishRelay<OnItemClick> = PublishRelay.create()

    override fun getLayoutId() = R.layout.hl_fragment_chains_picker

    override fun createPresenter(): ChainsPickerPresenter = component.presenter()

    override fun bindTo(model: MultiChoiceFilterModel.Initialized) {
        // The filtered count appears twice: first it picks the plural form, then it fills a format
        // argument next to the total. For example, 3 of 120 picks the form for 3 with arguments 3
        // and 120.
        counterTextView.text = resources.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numFilteredHotels,
            model.filteredHotelsCount.numHotels,
        )

        adapter.setItems(model.items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChainsPickerFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to let the old
        // RecyclerView be released.
        recyclerView.adapter = null
        super.onDestroyView()
    }
}
