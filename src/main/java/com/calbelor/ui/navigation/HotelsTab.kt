/*
 * Declares the Hotels tab singleton, linking id R.id.bn_hotels to HotelsTabFragment by class name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import com.calbelor.R

internal object HotelsTab : Tab(
    id = R.id.bn_hotels,
    name = "Hotels",
    fragmentClassName = HotelsTabFragment::class.java.name
)
