package cyvatix.common.navigation

/**
 * A screen or overlay that can consume the back press itself; true means it was handled and the
 * navigation does nothing more.
 */
interface OnBackPressHandler {
    fun onBackPressedHandled(): Boolean
}
