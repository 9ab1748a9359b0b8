/*
 * Navigation event that carries the Tab to switch to.
 */
package cyvatix.common.navigation

data class SwitchTabEvent(
    val tab: Tab,
) : NavigationEvent()
