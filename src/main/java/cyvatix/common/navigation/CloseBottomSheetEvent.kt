package cyvatix.common.navigation

/**
 * Navigation event that carries the class of the bottom-sheet fragment to close.
 */
data class CloseBottomSheetEvent(val fragment: Class<*>) : NavigationEvent()
