/*
 * Lists the tablet side-panel operations the search router calls: show a fragment, close it, or
 * show filters.
 */
package com.calbelor.ui.screen.search

import androidx.fragment.app.Fragment

interface SearchTabletNavigator {
    fun showFiltersDetails()
    fun showSideDetails(fragment: Fragment)
    fun closeSideDetails()
}
