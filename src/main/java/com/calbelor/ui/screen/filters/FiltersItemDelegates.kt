/*
 * Supplies one adapter delegate per kind of filter-screen row, each pairing a FiltersItemModel
 * entry with the view that renders it. Every delegate does two things: isForViewType tests whether
 * a given list item belongs to it, and createView inflates the matching view under the supplied
 * parent through that view's own create factory. Most delegates pass along the FiltersComponent
 * they were built with, and several also pass a ValueAnimator used for shimmer. The delegates keep
 * no state beyond these constructor values, so the order they are built in does not matter.
 */
package com.calbelor.ui.screen.filters

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.calbelor.ui.recycler.delegate.BaseAdapterDelegate
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterView
import com.calbelor.ui.screen.filters.amenities.hotel.HotelAmenitiesFilterView
import com.calbelor.ui.screen.filters.amenities.room.RoomAmenitiesFilterView
import com.calbelor.ui.screen.filters.chain.ChainsFilterView
import com.calbelor.ui.screen.filters.distance.DistanceFilterView
import com.calbelor.ui.screen.filters.districts.DistrictsFilterView
import com.calbelor.ui.screen.filters.mealspayment.MealsPaymentFilterView
import com.calbelor.ui.screen.filters.name.HotelNameFilterView
import com.calbelor.ui.screen.filters.price.PriceFilterView
import com.calbelor.ui.screen.filters.properties.PropertyTypesFilterView
import com.calbelor.ui.screen.filters.rating.RatingFilterView
import com.calbelor.ui.screen.filters.restore.RestoreFiltersView
import com.calbelor.ui.screen.filters.reviewscount.ReviewsCountFilterView
import com.calbelor.ui.screen.filters.sort.SortItemView
import com.calbelor.ui.screen.filters.stars.StarRatingFilterView
import com.calbelor.ui.screen.filters.userlanguage.UserLanguageFilterView
import com.calbelor.ui.screen.filters.vibe.VibeFilterView
import com.calbelor.ui.screen.filters.widget.title.GroupTitleView

/**
 * Groups the delegates under one namespace, and each holds only its constructor arguments. Each
 * row kind has exactly one delegate here, so a new FiltersItemModel entry needs its own delegate
 * added alongside these.
 */
object FiltersItemDelegates {

    /**
     * Renders the agencies row and needs both the component and the shimmer animator, which it
     * hands on unchanged to every view it creates.
     */
    class AgenciesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.AgenciesFilter, AgenciesFilterView>() {

        /**
         * FiltersItemModel.AgenciesFilter is used here as a value, so it is a single object. The
         * equality test therefore matches only that one item. Any other model, including another
         * FiltersItemModel entry, returns false.
         */
        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.AgenciesFilter
        }

        /**
         * Nothing is cached, so each call builds a fresh view from the parent, component and
         * animator. Two calls yield two separate views that share the same component and animator.
         */
        override fun createView(parent: ViewGroup): AgenciesFilterView {
            return AgenciesFilterView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * Chains row. Unlike the agencies delegate it takes no animator, so ChainsFilterView.create
     * receives only the parent and the component.
     */
    class ChainsFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.ChainsFilter, ChainsFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.ChainsFilter
        }

        override fun createView(parent: ViewGroup): ChainsFilterView {
            return ChainsFilterView.create(parent, component)
        }
    }

    /**
     * Distance row, built from the parent and the component. Matching works the same way as in the
     * other singleton delegates.
     */
    class DistanceFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.DistanceFilter, DistanceFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.DistanceFilter
        }

        override fun createView(parent: ViewGroup): DistanceFilterView {
            return DistanceFilterView.create(parent, component)
        }
    }

    /**
     * Districts row. It needs only the component, and it claims an item only when that item equals
     * the DistrictsFilter object.
     */
    class DistrictsFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.DistrictsFilter, DistrictsFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.DistrictsFilter
        }

        override fun createView(parent: ViewGroup): DistrictsFilterView {
            return DistrictsFilterView.create(parent, component)
        }
    }

    /**
     * This is the only delegate with no constructor arguments apart from RatingFilterDelegate.
     * Group title views are built from the parent alone.
     */
    class GroupTitleDelegate : BaseAdapterDelegate<FiltersItemModel.GroupTitle, GroupTitleView>() {

        /**
         * This is a type check rather than an equality test. Any GroupTitle instance therefore
         * matches, whatever values it carries. Every other delegate here compares against a single
         * object.
         */
        override fun isForViewType(item: Any): Boolean {
            return item is FiltersItemModel.GroupTitle
        }

        override fun createView(parent: ViewGroup): GroupTitleView {
            return GroupTitleView.create(parent)
        }
    }

    /**
     * Hotel-level amenities row. It takes only the component, which keeps it apart from the room
     * amenities delegate, which also needs the animator.
     */
    class HotelAmenitiesFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.HotelAmenitiesFilter, HotelAmenitiesFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.HotelAmenitiesFilter
        }

        override fun createView(parent: ViewGroup): HotelAmenitiesFilterView {
            return HotelAmenitiesFilterView.create(parent, component)
        }
    }

    /**
     * Hotel name row. It is built from the parent and the component, and it matches only the
     * HotelNameFilter object.
     */
    class HotelNameFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.HotelNameFilter, HotelNameFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.HotelNameFilter
        }

        override fun createView(parent: ViewGroup): HotelNameFilterView {
            return HotelNameFilterView.create(parent, component)
        }
    }

    /**
     * Meals and payment row. Like the agencies, property types, room amenities, restore and sort
     * delegates, it forwards both the component and the shimmer animator.
     */
    class MealsPaymentFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.MealsPaymentFilter, MealsPaymentFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.MealsPaymentFilter
        }

        override fun createView(parent: ViewGroup): MealsPaymentFilterView {
            return MealsPaymentFilterView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * PriceFilterDelegate is the only delegate that takes the shimmer animator without the
     * component.
     */
    class PriceFilterDelegate(
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.PriceFilter, PriceFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.PriceFilter
        }

        /**
         * The parent and the animator are the only inputs, so the price view gets no
         * FiltersComponent from this delegate.
         */
        override fun createView(parent: ViewGroup): PriceFilterView {
            return PriceFilterView.create(parent, shimmerAnimator)
        }
    }

    /**
     * Property types row, which needs both the component and the shimmer animator.
     */
    class PropertyTypesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.PropertyTypesFilter, PropertyTypesFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.PropertyTypesFilter
        }

        override fun createView(parent: ViewGroup): PropertyTypesFilterView {
            return PropertyTypesFilterView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * Rating row. It has no constructor arguments, so each instance of this delegate behaves the
     * same.
     */
    class RatingFilterDelegate : BaseAdapterDelegate<FiltersItemModel.RatingFilter, RatingFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.RatingFilter
        }

        /**
         * The parent is the only input, so nothing from FiltersComponent reaches this view through
         * the delegate.
         */
        override fun createView(parent: ViewGroup): RatingFilterView {
            return RatingFilterView.create(parent)
        }
    }

    /**
     * Restore-filters row. It matches only the RestoreFilters object and builds its view with the
     * component and the animator.
     */
    class RestoreFiltersDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.RestoreFilters, RestoreFiltersView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.RestoreFilters
        }

        override fun createView(parent: ViewGroup): RestoreFiltersView {
            return RestoreFiltersView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * Reviews count row. It takes the component only, and its match is an equality test against
     * the ReviewsCountFilter object.
     */
    class ReviewsCountFilterDelegate(
        private val component: FiltersComponent
    ) : BaseAdapterDelegate<FiltersItemModel.ReviewsCountFilter, ReviewsCountFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.ReviewsCountFilter
        }

        override fun createView(parent: ViewGroup): ReviewsCountFilterView {
            return ReviewsCountFilterView.create(parent, component)
        }
    }

    /**
     * Room-level amenities row. It differs from HotelAmenitiesFilterDelegate by also taking the
     * shimmer animator and passing it to RoomAmenitiesFilterView.create.
     */
    class RoomAmenitiesFilterDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.RoomAmenitiesFilter, RoomAmenitiesFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.RoomAmenitiesFilter
        }

        override fun createView(parent: ViewGroup): RoomAmenitiesFilterView {
            return RoomAmenitiesFilterView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * Sort row. Its model is named SortItem rather than a filter, but it is matched and built the
     * same way: an equality test, then the component and the animator.
     */
    class SortItemDelegate(
        private val component: FiltersComponent,
        private val shimmerAnimator: ValueAnimator,
    ) : BaseAdapterDelegate<FiltersItemModel.SortItem, SortItemView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.SortItem
        }

        override fun createView(parent: ViewGroup): SortItemView {
            return SortItemView.create(parent, component, shimmerAnimator)
        }
    }

    /**
     * Star rating row, built from the parent and the component. It is separate from
     * RatingFilterDelegate, whose view is built without the component.
     */
    class StarRatingFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.StarRatingFilter, StarRatingFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.StarRatingFilter
        }

        override fun createView(parent: ViewGroup): StarRatingFilterView {
            return StarRatingFilterView.create(parent, component)
        }
    }

    /**
     * User language row. It needs only the component and matches only the UserLanguageFilter
     * object.
     */
    class UserLanguageFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.UserLanguageFilter, UserLanguageFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.UserLanguageFilter
        }

        override fun createView(parent: ViewGroup): UserLanguageFilterView {
            return UserLanguageFilterView.create(parent, component)
        }
    }

    /**
     * Vibe row and the last delegate here. It takes the component and, like the other singleton
     * delegates, returns false for every item except the VibeFilter object.
     */
    class VibeFilterDelegate(
        private val component: FiltersComponent,
    ) : BaseAdapterDelegate<FiltersItemModel.VibeFilter, VibeFilterView>() {

        override fun isForViewType(item: Any): Boolean {
            return item == FiltersItemModel.VibeFilter
        }

        override fun createView(parent: ViewGroup): VibeFilterView {
            return VibeFilterView.create(parent, component)
        }
    }
}
