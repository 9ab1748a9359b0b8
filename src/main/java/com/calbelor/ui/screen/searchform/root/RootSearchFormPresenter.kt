/*
 * On attach, the presenter sends the hotels tab either to the search screen or to the form. If the
 * search stream holds a value that is not Search.Canceled, it clears the tab's back stack and
 * opens the search screen. Otherwise it binds the stored search params to the view until detach.
 * In both cases it then stops the hotels-tab-open trace.
 */
package com.calbelor.ui.screen.searchform.root

import cyvatix.common.mvp.presenter.BasePresenter
import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceMetric
import cyvatix.common.performance.PerformanceTracker
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment

class RootSearchFormPresenter(
    private val appRouter: AppRouter,
    private val performanceTracker: PerformanceTracker,
    private val searchPreferences: SearchPreferences,
    private val searchRepository: SearchRepository
) : BasePresenter<RootSearchFormMvpView>() {

    override fun attachView(view: RootSearchFormMvpView) {
        super.attachView(view)
        // A running (not canceled) search opens the search screen instead of the form
        if (searchRepository.searchStream.hasValue() && searchRepository.searchStream.value !is Search.Canceled) {
            appRouter.clearTabBackStack(HotelsTab)
            appRouter.openScreen(SearchFragment.create(searchFeatureDependencies()), HotelsTab, false)
        } else {
            searchPreferences.searchParams
                .asObservable()
                .subscribeUntilDetach(BindSearchParamsFunction(view), AttachViewErrorLogger)
        }
        // This runs on both branches, so the trace ends whether the form or the search screen is
        // shown.
        performanceTracker.stopTracing(PerformanceMetric.HOTELS_TAB_OPEN)
    }
}
