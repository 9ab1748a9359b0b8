/*
 * Maps each search results list model to the card view that draws it. Each delegate matches items
 * in isForViewType and builds its card through that card's static create factory. Delegates that
 * take constructor arguments pass the same relay or animator instance into every card they create.
 * Most delegates match by equality against a single ResultsItemModel value, while GroupTitle
 * matches by type.
 */
package com.calbelor.ui.screen.search.list.card

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.screen.search.list.card.distancefilter.DistanceFilterCardView
import com.calbelor.ui.screen.search.list.card.distancetarget.DistanceTargetCardView
import com.calbelor.ui.screen.search.list.card.engates.EnGatesCardView
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardPlaceholderView
import com.calbelor.ui.screen.search.list.card.price.PriceFilterCardView
import com.calbelor.ui.screen.search.list.card.rating.RatingFilterCardView
import com.calbelor.ui.screen.search.list.card.title.GroupTitleCardView
import com.calbelor.ui.screen.search.list.card.tough.AdjustFiltersCardView
import com.calbelor.ui.screen.search.list.card.tough.ToughFiltersCardView
import com.jakewharton.rxrelay2.PublishRelay

object ResultsItemDelegates {

    class AdjustFilters : BaseAdapterDelegate<ResultsItemModel.AdjustFilters, AdjustFiltersCardView>() {

        /**
         * Equality against the one AdjustFilters value, so any other model, or any object of
         * another type, yields false.
         */
        override fun isForViewType(item: Any) = item == ResultsItemModel.AdjustFilters

        override fun createView(parent: ViewGroup) = AdjustFiltersCardView.create(parent)
    }

    class ClosableDistanceFilter(
        val viewActions: PublishRelay<Any>
    ) : BaseAdapterDelegate<ResultsItemModel.ClosableDistanceFilter, DistanceTargetCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.ClosableDistanceFilter

        /**
         * Every card this delegate creates gets the same relay, so all distance target cards emit
         * their actions into one stream held by whoever built the delegate.
         */
        override fun createView(parent: ViewGroup) = DistanceTargetCardView.create(parent, viewActions)
    }

    class DistanceFilter : BaseAdapterDelegate<ResultsItemModel.DistanceFilter, DistanceFilterCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.DistanceFilter

        override fun createView(parent: ViewGroup) = DistanceFilterCardView.create(parent)
    }

    class EnGatesSwitch(
        val viewActions: PublishRelay<Any>
    ) : BaseAdapterDelegate<ResultsItemModel.EnGatesSwitch, EnGatesCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.EnGatesSwitch

        /**
         * As with ClosableDistanceFilter, the relay from the constructor is shared by every card
         * created here.
         */
        override fun createView(parent: ViewGroup) = EnGatesCardView.create(parent, viewActions)
    }

    class GroupTitle : BaseAdapterDelegate<ResultsItemModel.GroupTitle, GroupTitleCardView>() {

        /**
         * A type check rather than equality: GroupTitle instances can differ from one another, so
         * each instance matches whatever it contains.
         */
        override fun isForViewType(item: Any) = item is ResultsItemModel.GroupTitle

        override fun createView(parent: ViewGroup) = GroupTitleCardView.create(parent)
    }

    class PriceFilter(
        val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate<ResultsItemModel.PriceFilter, PriceFilterCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.PriceFilter

        /**
         * Each price card gets this delegate's ValueAnimator. If the caller passes the same
         * instance to PriceFilterPlaceholder, real and placeholder cards share one shimmer
         * animation.
         */
        override fun createView(parent: ViewGroup) = PriceFilterCardView.create(parent, shimmerAnimator)
    }

    class PriceFilterPlaceholder(
        val shimmerAnimator: ValueAnimator
    ) : BaseAdapterDelegate<ResultsItemModel.PriceFilterPlaceholder, PriceFilterCardPlaceholderView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.PriceFilterPlaceholder

        /**
         * Placeholder cards get the animator passed to this delegate, as price cards do.
         */
        override fun createView(parent: ViewGroup) = PriceFilterCardPlaceholderView.create(parent, shimmerAnimator)
    }

    class RatingFilter : BaseAdapterDelegate<ResultsItemModel.RatingFilter, RatingFilterCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.RatingFilter

        override fun createView(parent: ViewGroup) = RatingFilterCardView.create(parent)
    }

    class ToughFilters : BaseAdapterDelegate<ResultsItemModel.ToughFilters, ToughFiltersCardView>() {

        override fun isForViewType(item: Any) = item == ResultsItemModel.ToughFilters

        override fun createView(parent: ViewGroup) = ToughFiltersCardView.create(parent)
    }
}
