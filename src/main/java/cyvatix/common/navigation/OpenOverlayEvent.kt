/*
 * Navigation event carrying the fragment class of an opened overlay.
 */
package cyvatix.common.navigation

data class OpenOverlayEvent(val fragment: Class<*>) : NavigationEvent()
