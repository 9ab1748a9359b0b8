package com.calbelor.navigator

import cyvatix.common.navigation.AppRouter
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.common.navigation.SearchFormNavigationOpenLambda

import com.calbelor.R
import com.calbelor.dependencies.searchFormFeatureDependencies
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment

interface SearchFormScreenNavigator {
    fun openSearchForm(params: SearchParams?, isSearchAutoStarted: Boolean)

    class Impl(
        private val router: AppRouter,
    ) : SearchFormScreenNavigator {

        override fun openSearchForm(params: SearchParams?, isSearchAutoStarted: Boolean) {
            val dependencies = searchFormFeatureDependencies(params)
            val feature = SearchFormFragment()
            feature.dependencies = dependencies
            // Without an activity or search form navigation, the call returns quietly and the
            // fragment built above is dropped.
            val activity = router.activity ?: return
            val searchFormNavigation = router.navigator?.searchFormNavigation ?: return
            // The form is opened only while its bottom sheet is dismissed
            if (searchFormNavigation.bottomSheetView(activity).dismissed) {
                val view = searchFormNavigation.bottomSheetView(activity)
                // commitAllowingStateLoss lets this run after the activity saved its state, but
                // the add may then be lost on restore.
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.searchFormContainer, feature)
                    .commitAllowingStateLoss()
                view.show(isSearchAutoStarted)
                view.setOnClosed(
                    SearchFormNavigationOpenLambda(searchFormNavigation, activity, feature, isSearchAutoStarted)
                )
                // Listeners are told that the sheet now holds SearchFormFragment.
                searchFormNavigation.navigationEvents.accept(OpenBottomSheetEvent(SearchFormFragment::class.java))
            }
        }
    }
}
