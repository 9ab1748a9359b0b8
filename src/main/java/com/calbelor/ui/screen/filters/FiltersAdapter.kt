/*
 * Recycler adapter for the filters screen that sends each item of an untyped list to one of the
 * registered delegates, which build and bind its row. A single ValueAnimator is created here and
 * passed to every delegate that takes one, so they all read the same progress value.
 */
package com.calbelor.ui.screen.filters

import android.animation.ValueAnimator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class FiltersAdapter(
    component: FiltersComponent
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Loops from 0 to 1 every 1500 ms and jumps back to 0 on each cycle. It starts at
     * construction, before any item is bound.
     */
    val shimmerAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        .apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 1500L
            start()
        }

    init {
        setHasStableIds(true)

        // The library asks the delegates in the order they were added and uses the first one that
        // accepts an item, so the order matters if two delegates could accept the same item type.
        delegatesManager
            .addDelegate(FiltersItemDelegates.AgenciesFilterDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.ChainsFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.DistanceFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.DistrictsFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.GroupTitleDelegate())
            .addDelegate(FiltersItemDelegates.HotelAmenitiesFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.HotelNameFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.MealsPaymentFilterDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.PriceFilterDelegate(shimmerAnimator))
            .addDelegate(FiltersItemDelegates.PropertyTypesFilterDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.RatingFilterDelegate())
            .addDelegate(FiltersItemDelegates.RestoreFiltersDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.ReviewsCountFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.RoomAmenitiesFilterDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.SortItemDelegate(component, shimmerAnimator))
            .addDelegate(FiltersItemDelegates.StarRatingFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.UserLanguageFilterDelegate(component))
            .addDelegate(FiltersItemDelegates.VibeFilterDelegate(component))

        // The adapter shows zero rows until the caller assigns items.
        items = emptyList()
    }

    override fun getItemId(position: Int) = position.toLong()
}
