package com.ixdelia.navigation

/**
 * Equal only when both the class and the tab match.
 */
data class OpenScreenEvent(val fragment: Class<*>, val tab: Tab) : NavigationEvent()
