/*
 * Represents a navigation event carrying the tab being switched to.
 */
package com.ixdelia.navigation

data class SwitchTabEvent(val tab: Tab) : NavigationEvent()
