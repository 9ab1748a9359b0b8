/*
 * Shows a hotel screen segment as a horizontal carousel of either full reviews or review
 * highlights, or a loading or an error state. bindTo first hides all four child views, then shows
 * only those the model's case calls for; the loaded cases install a new adapter on every bind.
 * Item clicks go from the view holders into two private typed relays, and onFinishInflate forwards
 * them to uiActions as Actions, along with button clicks and scroll positions. create assigns
 * uiActions only after inflation has run onFinishInflate, so the listeners wired there read it
 * when they fire, not when they are set up. setHorizontalOffsets moves the header margins and the
 * list's side padding by the same offset.
 */
package com.calbelor.ui.screen.hotel.main.segment.reviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cyvatix.common.navigation.getDrawable
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.calbelor.R
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenOffsetDecoration
import com.calbelor.ui.screen.hotel.repo.entity.HotelRatingsData
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.item.review.DetailedReviewsItemView
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemView
import com.calbelor.ui.view.hotel.dpToPx
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.recycler.ItemView
import com.calbelor.ui.view.recycler.SimpleViewHolder
import com.jakewharton.rxrelay2.PublishRelay
import com.calbelor.ui.recycler.decoration.DividerItemDecoration
import com.ixdelia.ui.recycler.nestedrecyclerview.NestedChildRecyclerView
import io.reactivex.functions.Consumer

class ReviewsView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet), ItemView<ReviewsModel>, HotelScreenOffsetDecoration.HorizontalRecyclerViewSegment {

    /**
     * Assigned by create after inflation; a click or scroll that fires before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiActions: PublishRelay<Any>

    /**
     * Typed relays handed to the adapters' view holders; onFinishInflate subscribes to each once
     * and maps its items to Actions on uiActions.
     */
    private val reviewsClicksRelay = PublishRelay.create<HotelReview>()
    private val reviewsHighlightsClicksRelay = PublishRelay.create<HotelRatingsData.HotelReviewHighlight>()

    /**
     * Visibility is reset on each call, so a state change never leaves the previous state's views
     * showing. For example, Loading followed by ReviewsLoaded with showAllReviewsButton false
     * leaves only the list visible.
     */
    override fun bindTo(model: ReviewsModel) {
        val allReviewsButton: AppCompatButton = findViewById(R.id.allReviewsBtn)
        allReviewsButton.isVisible = false
        val recyclerView: RecyclerView = findViewById(R.id.reviewsRecyclerView)
        recyclerView.isVisible = false
        val loadingView: View = findViewById(R.id.loadingView)
        loadingView.isVisible = false
        val errorView: View = findViewById(R.id.errorView)
        errorView.isVisible = false

        // In the Empty case all four views stay hidden.
        when (model) {
            is ReviewsModel.ReviewsLoaded -> {
                with(model) {
                    if (showAllReviewsButton) {
                        allReviewsButton.isVisible = true
                    }

                    recyclerView.isVisible = true
                    // A new adapter replaces the previous one, so the old items are dropped rather
                    // than diffed.
                    recyclerView.adapter = ReviewsAdapter(items, reviewsClicksRelay)
                }
            }
            is ReviewsModel.ReviewsHighlightsLoaded -> {
                with(model) {
                    if (showAllReviewsButton) {
                        allReviewsButton.isVisible = true
                    }

                    recyclerView.isVisible = true
                    recyclerView.adapter = HighlightsAdapter(items, reviewsHighlightsClicksRelay)
                }
            }
            is ReviewsModel.Loading -> {
                loadingView.isVisible = true
            }
            is ReviewsModel.Error -> {
                errorView.isVisible = true
            }
            is ReviewsModel.Empty -> Unit
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor's preview, no listeners, subscriptions, texts or list setup are
        // applied.
        if (isInEditMode) return

        val allReviewsButton: AppCompatButton = findViewById(R.id.allReviewsBtn)
        allReviewsButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Actions.OnShowAllReviews)
            }
        })

        val errorButton: TextView = findViewById(R.id.button)
        errorButton.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                uiActions.accept(Actions.OnRetryAfterError)
            }
        })

        // Each review clicked in a holder is sent on as OnReviewClick.
        reviewsClicksRelay.subscribe(Consumer { review ->
            uiActions.accept(Actions.OnReviewClick(review))
        })

        reviewsHighlightsClicksRelay.subscribe(Consumer { highlight ->
            uiActions.accept(Actions.OnReviewHighlightClick(highlight))
        })

        // The error texts are set once here, because bindTo only toggles the error view's
        // visibility.
        findViewById<TextView>(R.id.message).setText(R.string.hl_hotel_reviews_error)
        errorButton.setText(R.string.hl_hotel_reviews_error_btn)

        val layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val reviewsRecyclerView: NestedChildRecyclerView =
            findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).apply {
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                addItemDecoration(
                    DividerItemDecoration(
                        HORIZONTAL,
                        this@ReviewsView.getDrawable(R.drawable.hl_hotel_segment_divider)
                    )
                )

                // onScrolled is called for every scroll step, so OnReviewsSwipe can repeat the
                // same position. It is NO_POSITION (-1) when no item is fully visible.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        uiActions.accept(Actions.OnReviewsSwipe(layoutManager.findLastCompletelyVisibleItemPosition()))
                    }
                })
            }

        // PagerSnapHelper settles on one item per fling. LinearSnapHelper lets a fling pass
        // several items before snapping to the nearest one.
        val snapHelper = if (context.isTablet()) LinearSnapHelper() else PagerSnapHelper()
        snapHelper.attachToRecyclerView(reviewsRecyclerView)

        // Applies the base 16dp insets until a caller passes a different offset.
        setHorizontalOffsets(0)
    }

    /**
     * The offset is added in pixels after the dp conversion. For example, at density 2 with offset
     * 8, 32 + 8 gives 40px for both header margins and both sides of the list padding.
     */
    override fun setHorizontalOffsets(offset: Int) {
        val titleMargin = context.dpToPx(16) + offset
        (findViewById<TextView>(R.id.header).layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = titleMargin
            marginEnd = titleMargin
        }

        val slideOffset = context.dpToPx(16) + offset
        findViewById<NestedChildRecyclerView>(R.id.reviewsRecyclerView).apply {
            setPaddingRelative(
                slideOffset,
                paddingTop,
                slideOffset,
                paddingBottom
            )
        }
    }

    /**
     * Events this segment emits on uiActions.
     */
    sealed class Actions {
        object OnShowAllReviews : Actions()
        object OnRetryAfterError : Actions()
        data class OnReviewClick(val review: HotelReview) : Actions()
        data class OnReviewHighlightClick(val review: HotelRatingsData.HotelReviewHighlight) : Actions()
        data class OnReviewsSwipe(val position: Int) : Actions()
    }

    /**
     * The cast in onBindViewHolder holds because onCreateViewHolder only ever returns
     * SimpleViewHolder.
     */
    class ReviewsAdapter(
        private val items: List<HotelReview>,
        private val clickRelay: PublishRelay<HotelReview>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SimpleViewHolder<HotelReview, *>).bindTo(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = DetailedReviewsItemView.create(parent, null).apply {
                // itemCount is this adapter's size. A single review keeps the height from the
                // inflated view at full width, while several reviews all get the fixed segment
                // item height.
                layoutParams = if (itemCount == 1) {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layoutParams.height
                    )
                } else {
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.hl_hotel_segment_list_item_height)
                    )
                }
            }

            // The holder gets the click relay that ReviewsView subscribes to.
            return SimpleViewHolder(view, clickRelay)
        }
    }

    class HighlightsAdapter(
        private val items: List<HotelRatingsData.HotelReviewHighlight>,
        private val clickRelay: PublishRelay<HotelRatingsData.HotelReviewHighlight>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SimpleViewHolder<HotelRatingsData.HotelReviewHighlight, *>).bindTo(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with attachToRoot false gives layout params without attaching the view.
            // The cast requires the layout's root to be SummarizedReviewsItemView.
            val view = ((parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_adapter_item_highlight, parent, false) as SummarizedReviewsItemView)
                .apply {
                    // Same sizing rule as ReviewsAdapter: one highlight keeps its inflated height,
                    // while several use the fixed item height.
                    layoutParams = if (itemCount == 1) {
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            layoutParams.height
                        )
                    } else {
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            resources.getDimensionPixelSize(R.dimen.hl_hotel_segment_list_item_height)
                        )
                    }
                }

            return SimpleViewHolder(view, clickRelay)
        }
    }

    companion object {
        /**
         * The layout's root must be ReviewsView for the cast to succeed. uiActions is set only
         * after inflation has already called onFinishInflate.
         */
        fun create(parent: ViewGroup, uiActions: PublishRelay<Any>): ReviewsView =
            (LayoutInflater.from(parent.context).inflate(R.layout.hl_hotel_segment_reviews, parent, false) as ReviewsView)
                .also { it.uiActions = uiActions }
    }
}
