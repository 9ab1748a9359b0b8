/*
 * Sealed base type for all events the navigation relays emit.
 */
package cyvatix.common.navigation

sealed class NavigationEvent
