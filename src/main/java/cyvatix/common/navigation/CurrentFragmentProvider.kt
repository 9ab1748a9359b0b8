package cyvatix.common.navigation

import androidx.fragment.app.Fragment

/**
 * A container fragment that reports the screen it shows.
 */
interface CurrentFragmentProvider {
    fun currentFragment(): Fragment?
}
