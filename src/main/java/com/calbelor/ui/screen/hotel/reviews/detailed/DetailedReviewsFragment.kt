/*
 * Shows a scrollable list of detailed reviews whose rows are drawn by adapter delegates, and
 * passes row taps to the presenter. The component that supplies the presenter is held by a lazy
 * delegate backed by a view-model holder, so the same component, and with it the presenter,
 * outlives configuration changes. Row delegates push actions into a shared relay that the
 * presenter reads through screenActions(). Each bindTo diffs the new item list against the current
 * one and scrolls to the initial position once. After the list is first measured, wide screens get
 * side padding.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calbelor.R
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.reviews.detailed.item.DetailedReviewsAdapterDelegates
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_reviews_detailed.*
import timber.log.Timber

class DetailedReviewsFragment :
    BaseMvpFragment(),
    DetailedReviewsView {

    override fun getLayoutId(): Int = R.layout.hl_fragment_reviews_detailed

    /**
     * Must be assigned before the component is first read, for example by createPresenter(),
     * because the lazy delegate falls back to it; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialComponent: DetailedReviewsComponent

    // Keeps the component alive across configuration changes in a view model holder
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy<DetailedReviewsComponent>(
        { initialComponent },
        createViewModelLazy(NonConfigurationInstanceHolder::class, { this.viewModelStore })
    )
    private val component: DetailedReviewsComponent by nonConfigurationInstanceDelegate

    /**
     * Shared by the adapter delegates and screenActions(); a PublishRelay keeps no history, so
     * actions emitted before the presenter subscribes are lost.
     */
    private val screenActionsStream = PublishRelay.create<DetailedReviewsModel.ScreenAction>()

    private val reviewsAdapter = ItemsAdapter(screenActionsStream)

    override fun createPresenter(): MvpPresenter<*> {
        return component.presenter()
    }

    override fun bindTo(model: DetailedReviewsModel.ViewModel) {
        // The old list is captured before replacement so the diff below can compare both
        // snapshots.
        val oldItems = reviewsAdapter.items
        reviewsAdapter.items = model.items
        val newItems = reviewsAdapter.items
        val diff = object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            // Both checks use equals, so an item whose content changed counts as a different item
            // and is dispatched as a removal plus an insertion, not as an in-place change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }
        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(reviewsAdapter)
        // Scrolls only when hasInitialSnapshot() reports none, so a screen restored from a
        // snapshot keeps its own scroll position.
        if (!hasInitialSnapshot()) {
            detailedReviewsList.scrollToPosition(model.initialPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailedReviewsList.layoutManager = LinearLayoutManager(context)
        detailedReviewsList.adapter = reviewsAdapter
        // The callback runs once the list has been measured, so its width is known;
        // keepUntilDestroy ties the subscription to this fragment's lifetime.
        detailedReviewsList.afterMeasured().subscribeBy(
            onComplete = {
                // Center the content on screens wider than the content width
                val contentContainer: ViewGroup = detailedReviewsList
                val targetWidth = resources
                    .getDimensionPixelSize(R.dimen.hl_wide_screen_content_width)
                if (contentContainer.width > targetWidth) {
                    // For example, a 1600 px list with a 1000 px target width gets 300 px of
                    // padding on each side.
                    val paddingHorizontal = (contentContainer.width - targetWidth) / 2
                    with(contentContainer) {
                        setPaddingRelative(
                            paddingHorizontal,
                            contentContainer.paddingTop,
                            paddingHorizontal,
                            contentContainer.paddingBottom
                        )
                    }
                }
            },
            onError = {
                Timber.w(it)
            }
        ).keepUntilDestroy()
    }

    override fun takeSnapshot(): Any {
        return component
    }

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Puts the restored component into the same delegate that backs component, so the
        // presenter comes from the preserved instance.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as DetailedReviewsComponent
    }

    override fun screenActions(): Observable<DetailedReviewsModel.ScreenAction> {
        return screenActionsStream
    }

    private class ItemsAdapter(screenActions: PublishRelay<DetailedReviewsModel.ScreenAction>) :
        ListDelegationAdapter<List<Any>>() {
        init {
            with(delegatesManager) {
                addDelegate(DetailedReviewsAdapterDelegates.HeaderDelegate())
                addDelegate(DetailedReviewsAdapterDelegates.GateSelectorDelegate(screenActions))
                addDelegate(DetailedReviewsAdapterDelegates.ItemDelegate(screenActions))
                addDelegate(DetailedReviewsAdapterDelegates.TrustedGateDelegate())
                addDelegate(DetailedReviewsAdapterDelegates.FooterDelegate(screenActions))
            }
            // Starts with a non-null list so getItemId and the first diff in bindTo work before
            // any model arrives.
            items = emptyList()
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            // Item ids come from hashCode, so equal items share an id; a missing item maps to 0.
            return (items?.get(position)?.hashCode() ?: 0).toLong()
        }
    }
}
