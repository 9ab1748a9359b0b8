/*
 * Lets the user pick a sort order from a single-choice radio group and stores it in the filters
 * repository's sort object. When the fragment is constructed, it captures both that sort object
 * and the current distance target. onViewCreated checks the button for the current sort type. It
 * then installs a listener that writes the chosen type into the sort object and closes the modal
 * bottom sheet.
 */
package com.calbelor.ui.screen.filters.widget.sortchoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calbelor.R
import com.calbelor.core.filters.Sort.Type.ByDiscount
import com.calbelor.core.filters.Sort.Type.ByDistance
import com.calbelor.core.filters.Sort.Type.ByPrice
import com.calbelor.core.filters.Sort.Type.ByRank
import com.calbelor.core.filters.Sort.Type.ByRating
import com.calbelor.core.filters.Sort.Type.ByReviewsCount
import com.calbelor.core.filters.Sort.Type.ByTrendingSpeed
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.ui.view.choice.SingleChoiceRadioGroup

class SortChoiceFragment : Fragment() {

    /**
     * Both fields are initialised when the fragment object is created, so the repository must
     * already hold a sort and filters with distance params, or checkNotNull throws.
     */
    private val sort = checkNotNull(CoreFiltersComponent.instance.filtersRepository().sort)
    private val distanceTarget = checkNotNull(
        CoreFiltersComponent.instance.filtersRepository().filters
            ?.distanceFilter?.params
    ).distanceTarget

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hl_fragment_sort_choice, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<SingleChoiceRadioGroup>(R.id.sortingTypesGroup).apply {
            // The handler is replaced with a no-op before setChecked, so marking the current type
            // cannot reach the writing handler installed below.
            setOnClickListener(null)
            onItemCheckedListener = {}
            // Each of the seven sort types maps to exactly one button. ByDistance maps to the
            // distance button whatever its target is.
            val id = when (sort.type) {
                is ByRank -> R.id.sortingByRank
                is ByDiscount -> R.id.sortingByDiscountView
                is ByDistance -> R.id.sortingByDistanceView
                is ByReviewsCount -> R.id.sortingByPopularityView
                is ByPrice -> R.id.sortingByPriceView
                is ByRating -> R.id.sortingByRatingView
                is ByTrendingSpeed -> R.id.sortingByTrendingSpeedView
            }
            setChecked(id)
            // Any id outside these seven buttons throws IllegalArgumentException instead of
            // leaving the sort unchanged.
            onItemCheckedListener = { id ->
                sort.type = when (id) {
                    R.id.sortingByRank -> ByRank
                    R.id.sortingByDiscountView -> ByDiscount
                    // The distance sort is rebuilt with the target captured at construction, not
                    // the one carried by the previous sort type.
                    R.id.sortingByDistanceView -> ByDistance(distanceTarget)
                    R.id.sortingByPopularityView -> ByReviewsCount
                    R.id.sortingByPriceView -> ByPrice
                    R.id.sortingByRatingView -> ByRating
                    R.id.sortingByTrendingSpeedView -> ByTrendingSpeed
                    else -> throw IllegalArgumentException("Unknown view id - $id")
                }
                ApplicationComponent.instance.appRouter().closeModalBottomSheet()
            }
        }
    }
}
