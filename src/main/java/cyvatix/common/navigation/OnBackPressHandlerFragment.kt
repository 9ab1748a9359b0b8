package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/**
 * A tab's host fragment going back in its own stack; returns the screen now shown, or null when
 * back was not handled.
 */
interface OnBackPressHandlerFragment {
    fun onBackPressedHandled(): Fragment?
}
