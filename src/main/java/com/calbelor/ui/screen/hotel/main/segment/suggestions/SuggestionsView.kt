/*
 * Shows the hotel suggestions segment as a horizontal snapping list, a loading spinner or an error
 * panel with a retry button, or none of them, as chosen by the SuggestionsModel given to bindTo.
 * onFinishInflate wires the list, adapter and snap helper once. bindTo depends on that, because it
 * uses the lateinit adapter and snapHelper. Row actions and the retry click both end up on
 * uiActions, which create replaces with the caller's relay. SuggestionsAdapter hands this view to
 * its item delegate so that rows can be sized from it.
 */
package com.calbelor.ui.screen.hotel.main.segment.suggestions

import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import cyvatix.common.navigation.getDrawable
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenOffsetDecoration
import com.calbelor.utils.kotlin.snapToPosition
import com.calbelor.ui.view.hotel.HotelListItemDelegate
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.hotel.SimpleHotelListAdapter
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.utils.CompositeDisposableComponent
import com.calbelor.utils.CompositeDisposableComponent.Impl
import com.jakewharton.rxrelay2.PublishRelay
import com.calbelor.ui.recycler.decoration.DividerItemDecoration
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedChildRecyclerView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class SuggestionsView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet),
    HotelScreenOffsetDecoration.HorizontalRecyclerViewSegment,
    ItemView<SuggestionsModel>,
    CompositeDisposableComponent by Impl() {

    /**
     * Starts as a fresh relay of its own. create swaps in the caller's relay once inflation is
     * done.
     */
    @JvmField
    var uiActions: PublishRelay<Any> = PublishRelay.create()

    lateinit var adapter: SimpleHotelListAdapter
    lateinit var snapHelper: SnapHelper

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Nothing is wired in the layout editor, so adapter and snapHelper stay uninitialised
        // there, and bindTo must not run in that mode.
        if (isInEditMode) return

        // The adapter keeps this view so that its item delegate can read the item count and
        // resources when it builds rows.
        adapter =
                SuggestionsAdapter(this)
        // Item actions reach the relay the view holds at the time of the action.
        adapter.uiActions.subscribe { uiActions.accept(it) }.keepUntilDestroy()

        with(findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView)) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                context
                , LinearLayoutManager.HORIZONTAL
                , false
            )
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    0,
                    this@SuggestionsView.getDrawable(R.drawable.hl_hotel_segment_divider)
                )
            )
            // Tablets get LinearSnapHelper, which settles on the nearest item after a fling of any
            // length. Phones get PagerSnapHelper, which moves at most one item per fling.
            snapHelper = if (context.isTablet()) {
                LinearSnapHelper()
            } else {
                PagerSnapHelper()
            }
            snapHelper.attachToRecyclerView(findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView))
            adapter = this@SuggestionsView.adapter
            // Sets the base 16dp padding on both sides until the screen's decoration passes a real
            // offset.
            setHorizontalOffsets(0)
        }
        // The retry action goes to whichever relay uiActions holds when the click happens.
        findViewById<TextView>(R.id.button).setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Actions.OnRetryAfterError)
            }
        })
        // The error texts are fixed once here, so bindTo only has to toggle the error panel.
        findViewById<TextView>(R.id.message).setText(R.string.hl_hotel_suggestions_error)
        findViewById<TextView>(R.id.button).setText(R.string.hl_dialog_repeat)
    }

    /**
     * The offset is added to both sides of the header margins and the list padding, which keeps
     * the header aligned with the first card. For example, if dpToPx(16) gives 32, an offset of 8
     * makes each side 40.
     */
    override fun setHorizontalOffsets(offset: Int) {
        val startPadding = context.dpToPx(16)
        val endPadding = context.dpToPx(16)
        (findViewById<TextView>(R.id.header).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMarginStart(startPadding + offset)
            setMarginEnd(endPadding + offset)
        }
        with(findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView)) {
            setPaddingRelative(
                startPadding + offset,
                paddingTop,
                endPadding + offset,
                paddingBottom
            )
        }
    }

    override fun bindTo(model: SuggestionsModel) {
        // Every call hides all three views first, so at most one is visible afterwards and Empty
        // leaves the segment blank.
        findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView).isVisible = false
        findViewById<MaterialProgressBar>(R.id.loadingView).isVisible = false
        findViewById<View>(R.id.errorView).isVisible = false
        when (model) {
            is SuggestionsModel.SuggestionsLoaded -> {
                findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView).isVisible = true
                adapter.bindTo(model.items)
                // indexOfFirst gives -1 when no item's hotel id equals lastOpenedHotel.
                val lastOpenedIndex =
                        model.items.indexOfFirst { it.hotel.hotel.id == model.lastOpenedHotel }
                // The list snaps only when the match is past the first item. An index of -1 or 0
                // leaves the scroll position as it is, while a match at 3 snaps to the fourth
                // card.
                if (lastOpenedIndex > 0) {
                    findViewById<NestedChildRecyclerView>(R.id.suggestionsRecyclerView)
                        .snapToPosition(lastOpenedIndex, snapHelper)
                }
            }
            is SuggestionsModel.Loading -> {
                findViewById<MaterialProgressBar>(R.id.loadingView).isVisible = true
            }
            is SuggestionsModel.Error -> {
                findViewById<View>(R.id.errorView).isVisible = true
            }
            is SuggestionsModel.Empty -> Unit
        }
    }

    sealed class Actions {
        object OnRetryAfterError : Actions()
    }

    companion object {
        /**
         * The layout root must be a SuggestionsView, or the cast throws. With attachToRoot false,
         * adding the view to parent is left to the caller.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<Any>): SuggestionsView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_suggestions, parent, false) as SuggestionsView)
                .also { it.uiActions = uiActions }
    }
}

/**
 * Only the hotel item delegate is overridden, so suggestion rows are sized by
 * SuggestionsHotelItemDelegate using this adapter's item count.
 */
internal class SuggestionsAdapter(val suggestionsView: SuggestionsView) :
    SimpleHotelListAdapter() {

    override fun createHotelItemDelegate(): HotelListItemDelegate =
        SuggestionsHotelItemDelegate(this, uiActions)
}
