/*
 * Builds the rating-filter card for the results list: a RatingFilterView whose presenter is a
 * RatingFilterCardPresenter over a RatingFilterCardInteractor. It also provides the toast that
 * presenter shows when it lowers the requested minimum rating. createPresenter assembles both
 * objects from the DI component singletons, and create inflates the card layout.
 */
package com.calbelor.ui.screen.search.list.card.rating

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast

import com.calbelor.R
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.rating.RatingFilterContract
import com.calbelor.ui.screen.filters.rating.RatingFilterPresenter
import com.calbelor.ui.screen.filters.rating.RatingFilterView
import com.calbelor.utils.di.CoreUtilsComponent

class RatingFilterCardView(
    context: Context,
    attrs: AttributeSet
) : RatingFilterView(context, attrs), RatingFilterCardContract.View {

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): RatingFilterPresenter<in RatingFilterContract.View> {
        val utilsApi = CoreUtilsComponent.instance
        val filtersAnalyticsApi = FiltersAnalyticsComponent.instance
        val filtersApi = CoreFiltersComponent.instance
        val sdkApi = CalbelorSdkComponent.instance
        // Must be initialized even though nothing is read from it
        SearchAnalyticsComponent.instance

        val interactor = RatingFilterCardInteractor(
            searchRepository = sdkApi.searchRepository(),
            filtersRepository = filtersApi.filtersRepository(),
            filters = checkNotNull(filtersApi.filtersRepository().filters)
        )

        return RatingFilterCardPresenter(
            interactor = interactor,
            analyticsInteractor = filtersAnalyticsApi.filtersAnalyticsInteractor(),
            rxSchedulers = utilsApi.rxSchedulers()
        ) as RatingFilterPresenter<in RatingFilterContract.View>
    }

    /**
     * The adjusted rating goes through formatRating before it is substituted into the message.
     */
    override fun showFilterAdjustmentNoHotelsWithHigherRatingToast(rating: Int) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_filter_adjustment_no_hotels_with_higher_rating, formatRating(rating)),
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        fun create(parent: ViewGroup): RatingFilterCardView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_card_rating_filter, parent, false) as RatingFilterCardView
    }
}
