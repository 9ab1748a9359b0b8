/*
 * Connects the search form's destination screen to its presenter through two relays and one bind
 * method. Typed text goes from the search view's callback into queryRelay and out through
 * queryObservable. Row taps reach actionRelay, which the adapter gets at construction, and leave
 * through actionObservable. Each view model passed to bindTo rebuilds the whole row list and the
 * message line. The component, and with it the presenter, comes from nonConfigurationInstance, so
 * it outlives a configuration change.
 */
package com.calbelor.ui.screen.searchform.nested.destination

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.nonConfigurationInstance
import com.calbelor.R
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.searchform.nested.destination.DestinationPickerAdapter.Item
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_destination_picker.*

/**
 * The destination overlay of the search form: a query field on top, and below it either the
 * default content (my location, a map point, history and nearest cities) or the autocomplete
 * results for the typed query.
 */
class DestinationPickerFragment : BaseMvpFragment(), DestinationPickerView {

    // Must be set before the presenter is first created; after a configuration change the retained
    // component is used instead.
    lateinit var initialComponent: DestinationPickerComponent

    private val component by nonConfigurationInstance { initialComponent }

    // Actions are one-off events, so a subscriber that joins later gets none of the earlier ones.
    private val actionRelay = PublishRelay.create<DestinationPickerView.ViewAction>()
    // Keeps the last query, so a subscriber that joins later still gets the current text.
    private val queryRelay = BehaviorRelay.create<String>()
    private val adapter = DestinationPickerAdapter(actionRelay)

    override fun createPresenter(): DestinationPickerPresenter = component.presenter()

    override fun getLayoutId(): Int = R.layout.hl_fragment_destination_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        destinationSearchView.setHint(R.string.hl_dp_search_hint)
        // Trimming, together with distinctUntilChanged in queryObservable, means that typing a
        // trailing space after "Rome" emits nothing new.
        destinationSearchView.callback = { queryRelay.accept(it.trim()) }
        destinationList.layoutManager = LinearLayoutManager(context)
        destinationList.adapter = adapter
    }

    override fun onDestroyView() {
        // Drops the lambda so the search view no longer refers to this fragment's relay once the
        // view is gone.
        destinationSearchView.callback = null
        super.onDestroyView()
    }

    override fun actionObservable(): Observable<DestinationPickerView.ViewAction> = actionRelay

    override fun queryObservable(): Observable<String> = queryRelay.distinctUntilChanged()

    override fun bindTo(viewModel: DestinationPickerViewModel) {
        val items = mutableListOf<Item>()
        // Stays null for both content states, which hides the message line below.
        var message: String? = null
        when (viewModel) {
            is DestinationPickerViewModel.DefaultContent -> {
                items += Item.TopDividerItem
                items += Item.MyLocationItem
                items += Item.MapPointItem
                // History entries that toItem turns into null are dropped before grouping.
                items.addGroup(R.string.hl_dp_group_title_history, viewModel.history.mapNotNull(::toItem))
                items.addGroup(R.string.hl_dp_group_title_local, viewModel.locations.map(Item::DestinationCityItem))
            }
            is DestinationPickerViewModel.AutoCompleteContent -> {
                items += Item.TopDividerItem
                items.addGroup(R.string.hl_dp_group_title_cities, viewModel.cities.map(Item::DestinationCityItem))
                items.addGroup(R.string.hl_dp_group_title_hotels, viewModel.hotels.map(Item::DestinationHotelItem))
                items.addGroup(R.string.hl_dp_group_title_airports, viewModel.airports.map(Item::DestinationPoiItem))
                items.addGroup(R.string.hl_dp_group_title_pois, viewModel.pois.map(Item::DestinationPoiItem))
            }
            // Empty and Error leave the list empty and show only a message.
            DestinationPickerViewModel.Empty -> message = getString(R.string.hl_dp_not_found)
            is DestinationPickerViewModel.Error -> message = viewModel.reason
        }
        destinationMessage.text = message
        destinationMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        (adapter.data as MutableList<Item>).run {
            clear()
            addAll(items)
        }
        adapter.notifyDataSetChanged()
    }

    override fun showLoading(isLoading: Boolean) {
        destinationProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun MutableList<Item>.addGroup(titleRes: Int, groupItems: List<Item>) {
        if (groupItems.isEmpty()) return
        // A divider goes between groups but never right under the top divider. Default content
        // gives TopDivider, MyLocation, MapPoint, Divider, the history title and its rows.
        // Autocomplete with hotels only gives TopDivider, the hotels title and its rows. An empty
        // group adds nothing, not even its title.
        if (isNotEmpty() && last() != Item.TopDividerItem) add(Item.DividerItem)
        add(Item.GroupTitleItem(titleRes))
        addAll(groupItems)
    }

    // A map point has no name to show, so history rows are the named destinations only.
    private fun toItem(data: DestinationData): Item? = when (data) {
        is DestinationData.City -> Item.DestinationCityItem(data)
        is DestinationData.Hotel -> Item.DestinationHotelItem(data)
        is DestinationData.Poi -> Item.DestinationPoiItem(data)
        else -> null
    }
}
