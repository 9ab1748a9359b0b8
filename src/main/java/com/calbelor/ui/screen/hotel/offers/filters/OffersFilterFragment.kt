/*
 * Bottom-sheet fragment for filtering hotel offers. It merges Done clicks, segment picks, filter
 * toggles and the global-filters checkbox into one stream for the presenter. It draws whichever of
 * three view models the presenter pushes through bindTo. The component must be set through create
 * or restored from a snapshot before the presenter is created.
 */
package com.calbelor.ui.screen.hotel.offers.filters

import android.os.Bundle
import android.view.View
import com.calbelor.core.R
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.filters.widget.toggle.ToggleItemModel
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterUiAction.OnCheckedGlobalFiltersDisable
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterUiAction.OnDoneClick
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterUiAction.OnToggleFilterItem
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterUiAction.OnToggleGroupItem
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterViewModel.OffersFilterData
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterViewModel.OffersFilterResult
import com.calbelor.ui.screen.hotel.offers.filters.OffersFilterViewModel.OffersFiltersAvailability
import com.calbelor.ui.screen.hotel.offers.filters.view.SegmentRadioGroup
import com.calbelor.utils.kotlin.afterMeasured
import com.calbelor.utils.kotlin.getColor
import com.calbelor.utils.kotlin.getQuantityString
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.jakewharton.rxrelay2.PublishRelay
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cyvatix.common.ui.util.MonkeySafeClickListener
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_offers_filter.*

internal class OffersFilterFragment : BaseMvpFragment(),
    OffersFilterContract.View {

    // Carries events from widgets that have no reactive stream of their own; at present that is
    // only the Done click.
    private val viewActions = PublishRelay.create<OffersFilterUiAction>()
    // createPresenter reads this, so reading it before create or restoreStateFromSnapshot sets it
    // throws.
    lateinit var component: OffersFilterComponent

    override fun createPresenter() = component.presenter()

    override fun getLayoutId() = R.layout.hl_fragment_offers_filter

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doneButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: android.view.View) {
                viewActions.accept(OnDoneClick)
            }
        })
    }

    // The segment group sends only the chosen key, while the filter toggles send the whole item.
    // checkedChanges from rxbinding3 also emits the checkbox's current state as soon as it is
    // subscribed.
    override fun screenActions(): Observable<Any> = Observable.merge<Any>(
        viewActions,
        segmentRadioGroup.togglesStream.map { OnToggleGroupItem(it.key) },
        toggles.togglesStream.map { OnToggleFilterItem(it) },
        disableGlobalFilters.checkedChanges().map { OnCheckedGlobalFiltersDisable(it) }
    )

    // Smart casts pick the private overloads here, so the OffersFilterData branch does not call
    // this method again.
    override fun bindTo(viewModel: OffersFilterViewModel) {
        when (viewModel) {
            is OffersFiltersAvailability -> setupFilters(viewModel)
            is OffersFilterData -> bindTo(viewModel)
            is OffersFilterResult -> showResult(viewModel)
        }
        // If the fragment has no view yet, the safe-call chain skips the expansion, and
        // keepUntilDestroy ties the subscription to the fragment's life.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireActivity().findViewById<View>(R.id.bottomSheetLayout))
        // Expand the bottom sheet (state 3) once the content has been measured
        view?.afterMeasured()
            ?.subscribeBy(onComplete = { bottomSheetBehavior.state = 3 })
            ?.keepUntilDestroy()
    }

    // The container is hidden with GONE, not INVISIBLE, so it takes up no space when the option is
    // unavailable.
    private fun setupFilters(model: OffersFiltersAvailability) {
        disableGlobalFiltersContainer.visibility =
            if (model.isDisableGlobalFiltersAvailable) View.VISIBLE
            else View.GONE
    }

    private fun bindTo(model: OffersFilterData) {
        // Every toggle is shown as enabled, whatever the presenter's model says.
        toggles.items = model.filtersViewModel.items.map { toggle ->
            ToggleItemModel.TextItem(
                toggle.key,
                checked = toggle.checked,
                enabled = true,
                text = toggle.title
            )
        }
        segmentRadioGroup.setItems(model.groupSortViewModel.items.map { group ->
            SegmentRadioGroup.Segment(
                key = group.key,
                title = group.title,
                checked = group.checked
            )
        })
        // A value set here that differs from the current one fires checkedChanges, which sends
        // OnCheckedGlobalFiltersDisable back to the presenter.
        disableGlobalFilters.isChecked = model.disableGlobalFiltersEnabled
    }

    private fun showResult(viewModel: OffersFilterResult) {
        // The first count picks the plural form and both counts fill the text. For example, 3
        // filtered out of 10 uses the form for 3 with the arguments 3 and 10.
        offersCountSubtitle.text = offersCountSubtitle.getQuantityString(
            R.plurals.hl_filtered_offers_count,
            viewModel.numFilteredOffers,
            viewModel.numFilteredOffers,
            viewModel.numOffers
        )
        // Zero matching offers turns the subtitle red; any other count shows it in gray.
        offersCountSubtitle.setTextColor(
            offersCountSubtitle.getColor(
                if (viewModel.numFilteredOffers > 0) R.color.gray_797A7C
                else R.color.red_DB2412
            )
        )
        // Done stays disabled while the filters leave no offers, so an empty selection cannot be
        // confirmed.
        doneButton.isEnabled = viewModel.numFilteredOffers > 0
    }

    // The snapshot carries the component across recreation, so the restored fragment can build its
    // presenter again.
    override fun takeSnapshot() = Snapshot(component)

    override fun restoreStateFromSnapshot(snapshot: Any) {
        component = (snapshot as Snapshot).component
    }

    data class Snapshot(val component: OffersFilterComponent)

    companion object {
        fun create(component: OffersFilterComponent) = OffersFilterFragment().apply { this.component = component }
    }
}
