/*
 * Hosts one tab's screen stack by delegating to a StackNavigation built over childFragmentManager
 * in onCreate. Until then, open requests are parked in cachedOperation and replayed; only the
 * latest survives. Back handling, reselection and backToRoot all act on that navigation's
 * BackStack and container, and each is a no-op before onCreate.
 */
package cyvatix.common.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.calbelor.R

abstract class TabFragment(
    private val rootFragmentClassName: String,
    private val additionalFragmentClassNames: Array<String> = emptyArray(),
) : Fragment(R.layout.fragment_tab),
    FragmentOpener,
    OnRootReselectHandler,
    OnBackPressHandlerFragment,
    OnBackToRootHandler,
    CurrentFragmentProvider,
    Clearable {

    private var navigation: StackNavigation? = null

    // Open request made before navigation exists; replayed in onCreate
    private var cachedOperation: Pair<Fragment, Boolean>? = null

    open fun createRootFragment(context: Context): Fragment {
        return Fragment.instantiate(context, rootFragmentClassName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigation = StackNavigation(
            requireContext(),
            childFragmentManager,
            R.id.container_view,
            rootFragmentClassName,
            additionalFragmentClassNames,
            ::createRootFragment,
        ).apply {
            // Replay runs after init has shown the root, so the cached fragment opens over it, and
            // the root is pushed when addToBackStack is true.
            cachedOperation?.let { (fragment, addToBackStack) -> open(fragment, addToBackStack) }
            cachedOperation = null
        }
    }

    /**
     * Returns the fragment now shown, or null when already on a root with an empty stack or before
     * onCreate.
     */
    override fun onBackPressedHandled(): Fragment? {
        var nextRootScreen: Fragment? = null
        navigation?.also { navigation ->
            if (!navigation.stack.isEmpty()) {
                navigation.stack.pop().recreateFragment(navigation.context).also {
                    navigation.navigate(it, false)
                    nextRootScreen = it
                }
            } else {
                val currentScreen = navigation.currentScreen()
                // An empty stack with a non-root screen, such as one opened without
                // addToBackStack, falls back to a fresh root.
                if (currentScreen == null || !navigation.isRoot(currentScreen)) {
                    navigation.rootFragmentFactory(navigation.context).also {
                        navigation.navigate(it, false)
                        nextRootScreen = it
                    }
                }
            }
        }
        return nextRootScreen
    }

    /**
     * Returns true whenever navigation exists, even with an empty container; false only before
     * onCreate.
     */
    override fun onReselect(): Boolean =
        navigation?.let { navigation ->
            navigation.currentScreen()?.let { screen ->
                if (navigation.isRoot(screen)) {
                    if (screen is OnRootReselectHandler) {
                        screen.onReselect()
                    }
                } else {
                    // With force false, a root entry at the bottom of the stack is restored
                    // instead of building a new root.
                    navigation.backToRoot(false)
                }
            }
            true
        } ?: false

    override fun backToRoot(force: Boolean) {
        navigation?.backToRoot(force)
    }

    override fun open(fragment: Fragment, addToBackStack: Boolean) {
        // Before onCreate the request is cached, overwriting any earlier pending one.
        navigation?.open(fragment, addToBackStack)
            ?: run { cachedOperation = fragment to addToBackStack }
    }

    override fun clear() {
        // Drops history only; the screen currently shown stays in place.
        navigation?.stack?.clear()
    }

    override fun currentFragment(): Fragment? {
        // Same lookup as StackNavigation.currentScreen, but it works before navigation is created.
        return childFragmentManager.findFragmentById(R.id.container_view)
    }
}
