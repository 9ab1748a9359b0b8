package com.calbelor.ui.screen.search.map.hotelgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbelor.R
import com.calbelor.ui.screen.search.list.ResultsListView
import com.calbelor.ui.view.hotel.HotelListItemDecoration
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.calbelor.ui.view.recycler.VisibleItemsScrollListener
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_view_results_map_hotel_group.view.*

class HotelGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    // Shared event bus: cards built by HotelGroupItemDelegate and the scroll listener below both
    // push into it, and observeViewActions filters it by type, so objects of any other type are
    // ignored.
    val viewActionsStream: PublishRelay<Any> = PublishRelay.create<Any>()
    // Declared after the relay, so the relay is already initialised when the adapter is built with
    // this view.
    val adapter = HotelGroupAdapter(view = this)

    // Inflating with this view as root and attachToRoot true returns the root itself, so the cast
    // to HotelGroupView holds.
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.hl_view_results_map_hotel_group, this, true) as HotelGroupView
        orientation = VERTICAL
    }

    fun bindTo(model: HotelGroupModel.ViewModel) {
        adapter.bindTo(model.items)
        val totalSize = model.items.size
        // The title is shown only when the group holds more than one hotel, but its text is set
        // either way; with 3 items the count both picks the plural form and fills the number, and
        // the title is visible.
        titleView.isVisible = totalSize > 1
        titleView.text = resources.getQuantityString(R.plurals.hl_hotel_group_count, totalSize, totalSize)
    }

    // PublishRelay keeps no history, so only actions emitted after subscription get through; each
    // of the four source types maps one to one onto a HotelGroupModel.ViewAction.
    fun observeViewActions(): Observable<HotelGroupModel.ViewAction> {
        return Observable.merge(
            viewActionsStream.ofType(ResultsListView.ViewAction.ListScrolled::class.java)
                .map { HotelGroupModel.ViewAction.OnListScrolled(it.impressions) },
            viewActionsStream.ofType(HotelListItemViewAction.Clicked::class.java)
                .map { HotelGroupModel.ViewAction.OnItemClicked(it.model, it.page) },
            viewActionsStream.ofType(HotelListItemViewAction.LikeClicked::class.java)
                .map { HotelGroupModel.ViewAction.OnLikeClicked(it.model) },
            viewActionsStream.ofType(HotelListItemViewAction.InteractionHappened::class.java)
                .map { HotelGroupModel.ViewAction.OnInteractionHappened(it.model, it.page) },
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(HotelListItemDecoration(resources = resources))
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(
            VisibleItemsScrollListener(
                recyclerView = recyclerView,
                { (firstItemPosition, lastItemPosition) ->
                    // Reports the hotels currently visible in the list as impressions.
                    val impressions = (firstItemPosition..lastItemPosition)
                        .mapNotNull { index ->
                            val model = adapter.items?.getOrNull(index) as? HotelListItemViewModel
                            // Skips positions with no item or with an item that is not a
                            // HotelListItemViewModel; for visible range 2..4 where item 3 has
                            // another type, the impressions are (2, hotel2) and (4, hotel4).
                            model?.let { index to it.hotel }
                        }
                    // Goes through the same relay as card actions, so observeViewActions turns it
                    // into OnListScrolled.
                    viewActionsStream.accept(ResultsListView.ViewAction.ListScrolled(impressions))
                }
            )
        )
    }
}
