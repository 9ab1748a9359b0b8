/*
 * Defines one list delegate per kind of ViewModel.Item on the detailed reviews screen, each
 * claiming its item kind by a type check and building the matching view. The gate selector, review
 * and footer views get the screenActions relay that their delegate is built with, so events from
 * those rows go to whichever relay the screen passes in. Header, gate selector, trusted gate and
 * footer go through BaseAdapterDelegate, supplying just a type check and a view factory. Review
 * rows use AbsListItemAdapterDelegate directly and bind the HotelReview inside the item rather
 * than the item itself.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item

import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.calbelor.ui.recycler.SimpleViewHolder
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ViewModel
import com.calbelor.ui.screen.hotel.reviews.detailed.item.review.DetailedReviewsItemView
import com.jakewharton.rxrelay2.PublishRelay

class DetailedReviewsAdapterDelegates {

    class HeaderDelegate : BaseAdapterDelegate<ViewModel.Item.Header, DetailedReviewsHeaderView>() {

        override fun isForViewType(item: Any) = item is ViewModel.Item.Header

        override fun createView(parent: ViewGroup) = DetailedReviewsHeaderView.create(parent)
    }

    /**
     * The relay is handed to each gate selector view this delegate creates.
     */
    class GateSelectorDelegate(
            val screenActions: PublishRelay<ScreenAction>
    ) : BaseAdapterDelegate<ViewModel.Item.GateSelector, DetailedReviewsGateSelectorView>() {

        override fun isForViewType(item: Any) = item is ViewModel.Item.GateSelector

        override fun createView(parent: ViewGroup) = DetailedReviewsGateSelectorView.create(parent, screenActions)
    }

    class TrustedGateDelegate : BaseAdapterDelegate<ViewModel.Item.TrustedGate, DetailedReviewsTrustedGateView>() {

        override fun isForViewType(item: Any) = item is ViewModel.Item.TrustedGate

        override fun createView(parent: ViewGroup) = DetailedReviewsTrustedGateView.create(parent)
    }

    class ItemDelegate(
            val screenActions: PublishRelay<ScreenAction>
    ) : AbsListItemAdapterDelegate<ViewModel.Item, Any, SimpleViewHolder<HotelReview, DetailedReviewsItemView>>() {

        /**
         * Only Review items are claimed here, which is what keeps the cast in onBindViewHolder
         * from failing.
         */
        override fun isForViewType(item: Any, items: MutableList<Any>, position: Int) = item is ViewModel.Item.Review

        override fun onBindViewHolder(item: ViewModel.Item, holder: SimpleViewHolder<HotelReview, DetailedReviewsItemView>, payloads: MutableList<Any>) {
            val model = item as ViewModel.Item.Review
            // The holder's first type argument is HotelReview, so the inner review is bound, not
            // the list item wrapping it.
            holder.bindTo(model.review)
        }

        override fun onCreateViewHolder(parent: ViewGroup): SimpleViewHolder<HotelReview, DetailedReviewsItemView> = SimpleViewHolder(DetailedReviewsItemView.create(parent, screenActions))
    }

    /**
     * The footer view receives this relay too.
     */
    class FooterDelegate(val screenActions: PublishRelay<ScreenAction>) : BaseAdapterDelegate<ViewModel.Item.Footer, DetailedReviewsFooterView>() {

        override fun isForViewType(item: Any) = item is ViewModel.Item.Footer

        override fun createView(parent: ViewGroup) = DetailedReviewsFooterView.create(parent, screenActions)
    }
}
