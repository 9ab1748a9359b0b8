/*
 * Navigation event carrying an opened screen's fragment class and its tab.
 */
package cyvatix.common.navigation

data class OpenScreenEvent(val fragment: Class<*>, val tab: Tab) : NavigationEvent()
