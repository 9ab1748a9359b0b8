/*
 * Shows a hotel's summarized reviews as a vertical list of header, visitors and review-highlight
 * rows. The presenter comes from a component and pushes SummarizedReviewsModel instances into
 * bindTo. bindTo swaps the adapter's list and animates the change with a DiffUtil pass. The
 * component is kept across configuration changes through NonConfigurationInstanceLazy and the
 * snapshot methods, so the presenter is not rebuilt. Once the list is measured, it gets equal side
 * padding when it is wider than the content width.
 */
package com.calbelor.ui.screen.hotel.reviews.summarized

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.summarized.item.header.SummarizedReviewsHeaderDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.item.review.SummarizedReviewsItemDelegate
import com.calbelor.ui.screen.hotel.reviews.summarized.item.visitors.SummarizedReviewsVisitorsDelegate
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_reviews_summarized.*
import timber.log.Timber

class SummarizedReviewsFragment : BaseMvpFragment(), SummarizedReviewsView {

    /**
     * Must be set before createPresenter first reads componentDelegate.value, unless
     * restoreStateFromSnapshot has already filled forcedValue.
     */
    lateinit var initialComponent: SummarizedReviewsComponent

    private val componentDelegate = NonConfigurationInstanceLazy<SummarizedReviewsComponent>(
        { initialComponent },
        viewModels<NonConfigurationInstanceHolder>()
    )

    private val reviewsAdapter = ItemsAdapter()

    override fun bindTo(model: SummarizedReviewsModel) {
        // Captured before the swap so the diff callback compares the old list with the new one.
        val prevItems = reviewsAdapter.items
        val newItems = model.items
        // Items are assigned before dispatchUpdatesTo, so the adapter already serves the new list
        // when the change notifications arrive.
        reviewsAdapter.items = newItems

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = prevItems.size

            override fun getNewListSize() = newItems.size

            // Rows are the same item only when they are the same instance
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                prevItems[oldItemPosition] === newItems[newItemPosition]

            // Uses data-class equality; the Header object is the same instance in every model, so
            // it is never reported as changed or moved.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                prevItems[oldItemPosition] == newItems[newItemPosition]
        }).dispatchUpdatesTo(reviewsAdapter)

        // Scrolls to initialItem only when hasInitialSnapshot() is false, so a restored screen
        // keeps its own scroll position.
        if (!hasInitialSnapshot()) {
            summarizedReviewsList.scrollToPosition(model.initialItem)
        }
    }

    override fun createPresenter() = componentDelegate.value.presenter()

    override fun getLayoutId() = R.layout.hl_fragment_reviews_summarized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        summarizedReviewsList.layoutManager = LinearLayoutManager(context)
        summarizedReviewsList.adapter = reviewsAdapter

        // The width is read in afterMeasured's completion callback; errors are only logged, and
        // the subscription is handed to keepUntilDestroy.
        summarizedReviewsList
            .afterMeasured()
            .subscribeBy(onError = Timber::w, onComplete = {
                val contentWidth = resources
                    .getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
                if (summarizedReviewsList.width > contentWidth) {
                    // Centres the content: a 1200px list with an 800px content width gets 200px of
                    // start and end padding.
                    val padding = (summarizedReviewsList.width - contentWidth) / 2
                    summarizedReviewsList.setPaddingRelative(
                        padding,
                        summarizedReviewsList.paddingTop,
                        padding,
                        summarizedReviewsList.paddingBottom
                    )
                }
            })
            .keepUntilDestroy()
    }

    /**
     * Hands out the component itself as the snapshot, so the same presenter graph is reused after
     * a restore.
     */
    override fun takeSnapshot() = componentDelegate.value

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Any other snapshot type throws ClassCastException here.
        componentDelegate.forcedValue = snapshot as SummarizedReviewsComponent
    }


    private class ItemsAdapter : ListDelegationAdapter<List<SummarizedReviewsModel.Item>>() {

        init {
            // Each of the three row kinds gets its own delegate to inflate and bind it.
            delegatesManager.addDelegate(SummarizedReviewsHeaderDelegate())
            delegatesManager.addDelegate(SummarizedReviewsItemDelegate())
            delegatesManager.addDelegate(SummarizedReviewsVisitorsDelegate())
            setHasStableIds(true)

            // Starting empty means bindTo's first prevItems.size reads an empty list, not a
            // missing one.
            items = emptyList()
        }

        override fun getItemId(position: Int): Long {
            // Ids come from item hash codes, and are 0 when the list is null.
            return items?.get(position)?.hashCode()?.toLong() ?: 0L
        }
    }
}
