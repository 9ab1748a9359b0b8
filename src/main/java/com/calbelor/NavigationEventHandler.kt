/*
 * Updates search analytics data from navigation events. When SearchFormFragment opens as a bottom
 * sheet, it records the current screen's simple class name as the search referrer. When the tab
 * switches, it records the search-state screen for the favorites or profile tab. It ignores all
 * other events.
 */
package com.calbelor

import cyvatix.common.navigation.NavigationEvent
import cyvatix.common.navigation.OpenBottomSheetEvent
import cyvatix.common.navigation.SwitchTabEvent
import com.calbelor.analytics.Constants.SearchStateScreen
import com.calbelor.ui.navigation.FavoritesTab
import com.calbelor.ui.navigation.ProfileTab
import com.calbelor.ui.screen.searchform.nested.SearchFormFragment
import io.reactivex.functions.Consumer

internal class NavigationEventHandler(
    private val delegate: CalbelorActivityDelegate
) : Consumer<NavigationEvent> {

    override fun accept(event: NavigationEvent) {
        when {
            event is OpenBottomSheetEvent && event.fragment == SearchFormFragment::class -> {
                // If currentScreen() returns null, the referrer keeps its previous value.
                delegate.appRouter.currentScreen()?.let { fragment ->
                    delegate.appAnalyticsData.searchReferrer.set(fragment.javaClass.simpleName)
                }
            }

            event is SwitchTabEvent -> {
                // Tabs other than FavoritesTab and ProfileTab map to null, so the stored screen
                // stays unchanged.
                when (event.tab) {
                    is FavoritesTab -> SearchStateScreen.FAVORITES
                    is ProfileTab -> SearchStateScreen.PROFILE
                    else -> null
                }?.let { searchStateScreenName ->
                    delegate.appAnalyticsData.currentSearchStateScreen.setData(searchStateScreenName)
                }
            }
        }
    }
}
