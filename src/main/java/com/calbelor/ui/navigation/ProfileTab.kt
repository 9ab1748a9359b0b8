/*
 * Declares the Profile tab singleton, linking id R.id.bn_profile to ProfileTabFragment by class
 * name.
 */
package com.calbelor.ui.navigation

import cyvatix.common.navigation.Tab
import com.calbelor.R

internal object ProfileTab : Tab(
    id = R.id.bn_profile,
    name = "Profile",
    fragmentClassName = ProfileTabFragment::class.java.name
)
