package com.ixdelia.navigation

/**
 * Data class, so events naming the same class compare equal.
 */
data class CloseOverlayEvent(val fragment: Class<*>) : NavigationEvent()
