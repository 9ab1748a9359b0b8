package com.ixdelia.navigation

/**
 * Equal only when both the class and the tab match.
 */
data class CloseScreenEvent(val fragment: Class<*>, val tab: Tab) : NavigationEvent()
