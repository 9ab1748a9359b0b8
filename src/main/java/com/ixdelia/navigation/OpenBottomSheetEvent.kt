package com.ixdelia.navigation

/**
 * ModalBottomSheetNavigation.open sends the opened fragment's class here.
 */
data class OpenBottomSheetEvent(val fragment: Class<*>) : NavigationEvent()
