/*
 * Restarts the hotel search from whatever state the app is in. With no current search in the
 * repository, it opens the search form in its bottom sheet, using the stored search params and
 * with auto start off. With a current search, it reruns that search with the profile currency and
 * a fresh timestamp, and it records analytics flags. It then closes the overlays and bottom sheets
 * and opens a new search screen in the cleared hotels tab.
 */
package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.common.navigation.SearchFormNavigationOpenLambda

import com.calbelor.R
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.Constants.SearchStartSource
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.common.search.startCitySearch
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.dependencies.searchFormFeatureDependencies
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment

interface SearchStarterNavigator {

    fun restartSearch()

    class Impl(
        private val appAnalyticsData: AppAnalyticsData,
        private val appRouter: AppRouter,
        private val profilePreferences: ProfilePreferences,
        private val searchPreferences: SearchPreferences,
        private val searchRepository: SearchRepository
    ) : SearchStarterNavigator {

        init {
            SearchAnalyticsComponent.instance.searchAnaliticsInteractor()
        }

        override fun restartSearch() {
            // A null value selects the search form branch; any other value is restarted as a new
            // search.
            val currentSearch = searchRepository.searchStream.value
            if (currentSearch == null) {
                val referrerButton = appAnalyticsData.searchReferrerButton
                // The referrer button is stored in serialized form, marking this start as OTHER.
                referrerButton.set(referrerButton.serialize(SearchReferrerButton.OTHER))
                val dependencies = searchFormFeatureDependencies(searchPreferences.searchParams.get())
                val feature = SearchFormFragment()
                feature.dependencies = dependencies
                // Analytics is updated before these checks, so a missing activity or navigator
                // still leaves the OTHER referrer recorded.
                val activity = appRouter.activity ?: return
                val searchFormNavigation = appRouter.navigator?.searchFormNavigation ?: return
                // The form is opened only while its bottom sheet is dismissed
                if (searchFormNavigation.bottomSheetView(activity).dismissed) {
                    val view = searchFormNavigation.bottomSheetView(activity)
                    activity.supportFragmentManager.beginTransaction()
                        .add(R.id.searchFormContainer, feature)
                        .commitAllowingStateLoss()
                    // The sheet is shown with auto start off, matching the false passed to the
                    // close handler below.
                    view.show(false)
                    view.onClosed = (
                        SearchFormNavigationOpenLambda(searchFormNavigation, activity, feature, false)
                    )
                    searchFormNavigation.navigationEvents.accept(OpenBottomSheetEvent(SearchFormFragment::class.java))
                }
            } else {
                val currency = profilePreferences.currency.get()
                // Copies the current search's params, keeping the other params. It replaces
                // additionalData with one built from only the profile currency and stamps the
                // current time in milliseconds.
                val params = currentSearch
                    .initialData
                    .searchParams
                    .copy(
                        additionalData = AdditionalData(currency = currency),
                        lastUpdateTimestamp = System.currentTimeMillis()
                    )
                // Marks the start source as UNKNOWN and the search as not automatic before the
                // search begins.
                val searchStartSource = appAnalyticsData.searchStartSource
                searchStartSource.set(searchStartSource.serialize(SearchStartSource.UNKNOWN))
                appAnalyticsData.searchAuto.set(false)
                // The new params are stored before startCitySearch is called, which takes no
                // params here.
                searchPreferences.searchParams.set(params)
                searchRepository.startCitySearch()
                appRouter.closeAllOverlays()
                appRouter.closeModalBottomSheet()
                appRouter.closePersistentBottomSheet()
                // The overlay persistent bottom sheet is closed only when an activity exists;
                // otherwise this step is skipped.
                appRouter.activity?.let { activity ->
                    appRouter.navigator?.overlayPersistentBottomSheetNavigation?.close(activity)
                }
                // The hotels tab back stack is cleared before the new search screen is opened in
                // it.
                appRouter.clearTabBackStack(HotelsTab)
                appRouter.openScreen(SearchFragment.create(searchFeatureDependencies()), HotelsTab)
            }
        }
    }
}
