package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/**
 * A container fragment that opens screens in itself.
 */
interface FragmentOpener {
    fun open(fragment: Fragment, addToBackStack: Boolean)
}
