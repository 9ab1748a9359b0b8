/*
 * Builds the price-filter card for the search results list: a PriceFilterView whose presenter is a
 * PriceFilterCardPresenter over a PriceFilterCardInteractor, plus three long toasts that presenter
 * can call. createPresenter assembles both objects from the DI component singletons. create
 * inflates the card layout and hands the card's shimmer the caller's animator.
 */
package com.calbelor.ui.screen.search.list.card.price

import cyvatix.common.ui.widget.shimmer.ShimmerLayout
import android.view.ViewGroup
import android.view.LayoutInflater
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast

import com.calbelor.R
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.screen.filters.price.PriceFilterContract
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter
import com.calbelor.ui.screen.filters.price.PriceFilterView
import com.calbelor.utils.di.CoreUtilsComponent

class PriceFilterCardView(
    context: Context,
    attrs: AttributeSet
) : PriceFilterView(context, attrs), PriceFilterCardContract.View {

    @Suppress("UNCHECKED_CAST")
    override fun createPresenter(): PriceFilterPresenter<PriceFilterContract.View> {
        // Every dependency component must be initialized, including the ones not read below
        ApplicationComponent.instance
        val profileApi = CoreProfileComponent.instance
        val utilsApi = CoreUtilsComponent.instance
        val filtersAnalyticsApi = FiltersAnalyticsComponent.instance
        val filtersApi = CoreFiltersComponent.instance
        val sdkApi = CalbelorSdkComponent.instance
        SearchAnalyticsComponent.instance
        val searchApi = CoreSearchComponent.instance

        val interactor = PriceFilterCardInteractor(
            searchRepository = sdkApi.searchRepository(),
            filtersRepository = filtersApi.filtersRepository(),
            priceFormatter = searchApi.priceFormatter(),
            currencySignFormatter = searchApi.currencySignFormatter(),
            profilePreferences = profileApi.profilePreferences()
        )

        return PriceFilterCardPresenter(
            interactor = interactor,
            searchPreferences = sdkApi.searchPreferences(),
            priceFormatter = searchApi.priceFormatter(),
            analyticsInteractor = filtersAnalyticsApi.filtersAnalyticsInteractor(),
            rxSchedulers = utilsApi.rxSchedulers()
        ) as PriceFilterPresenter<PriceFilterContract.View>
    }

    /**
     * Substitutes the given price into the message. It uses the application context, so the toast
     * does not keep a reference to this view's context.
     */
    override fun showFilterAdjustmentNoHotelsExpensiveToast(price: String) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_filter_adjustment_no_hotels_expensive, price),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showFilterAdjustmentNoHotelsCheaperToast(price: String) {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_filter_adjustment_no_hotels_cheaper, price),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showFilterAdjustmentNoHotelsToast() {
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_filter_adjustment_no_hotels, *emptyArray<Any>()),
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        /**
         * Its shimmer runs on the adapter's shared animator.
         */
        fun create(parent: ViewGroup, shimmerAnimator: ValueAnimator): PriceFilterCardView =
            (LayoutInflater.from(parent.context)
                .inflate(R.layout.hl_card_price_filter, parent, false) as PriceFilterCardView)
                .also {
                    // The inflated layout must contain a ShimmerLayout with id shimmerLayout. Its
                    // shimmer is then driven by the caller's animator, so all cards created with
                    // the same animator share its timing.
                    it.findViewById<ShimmerLayout>(R.id.shimmerLayout).valueAnimator = shimmerAnimator
                }
    }
}
