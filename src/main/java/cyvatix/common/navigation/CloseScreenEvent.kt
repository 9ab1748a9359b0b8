package cyvatix.common.navigation

/**
 * Screen-close event that names the closed fragment class, the comeback fragment class and the
 * tab.
 */
data class CloseScreenEvent(
    val closedFragment: Class<*>,
    val comebackFragment: Class<*>?,
    val tab: Tab
) : NavigationEvent()
