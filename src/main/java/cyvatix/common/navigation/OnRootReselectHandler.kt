package cyvatix.common.navigation

/**
 * Told that the bottom navigation item of its tab was selected again; true means it reacted.
 */
interface OnRootReselectHandler {
    fun onReselect(): Boolean
}
