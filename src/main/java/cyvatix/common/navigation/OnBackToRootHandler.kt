package cyvatix.common.navigation

/**
 * Returns to the root screen; force replaces a root that is already shown with a fresh one.
 */
interface OnBackToRootHandler {
    fun backToRoot(force: Boolean)
}
