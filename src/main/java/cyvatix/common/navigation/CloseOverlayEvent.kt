package cyvatix.common.navigation

/**
 * Overlay-close event, where comebackFragment defaults to null when it is omitted.
 */
data class CloseOverlayEvent(
    val closedFragment: Class<*>,
    val comebackFragment: Class<*>? = null,
) : NavigationEvent()
