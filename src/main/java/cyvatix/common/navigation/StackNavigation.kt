/*
 * Keeps one fragment container as a stack of screens, each shown by replacing the previous one
 * with open or close animations. Opening can first snapshot the current screen into a BackStack
 * entry so it can be recreated later. On construction the root fragment from the factory is shown
 * if the container is empty. Root screens are recognised by fully qualified class name against
 * rootFragments.
 */
package cyvatix.common.navigation

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import cyvatix.common.navigation.backstack.BackStack
import cyvatix.common.navigation.backstack.BackStackEntry
import com.calbelor.R

class StackNavigation(
    val context: Context,
    val fragmentManager: FragmentManager,
    @IdRes val containerViewId: Int,
    mainRootFragment: String,
    additionalRootFragments: Array<String>,
    val rootFragmentFactory: (Context) -> Fragment,
) {

    /**
     * The main root goes last; isRoot compares these entries with a fragment's class name.
     */
    val rootFragments: Array<String> = additionalRootFragments + mainRootFragment

    val stack: BackStack = BackStack()

    init {
        // Skips when the container already holds a fragment, such as one the FragmentManager
        // restored.
        if (currentScreen() == null) {
            navigate(rootFragmentFactory(context), true)
        }
    }

    fun backToRoot(force: Boolean) {
        // A null current screen makes the safe call yield null, which is not true, so an empty
        // container also proceeds.
        if (force || currentScreen()?.let(::isRoot) != true) {
            if (stack.size > 1) {
                stack.resetToRoot()
            }
            // The remaining entry is reused only when not forced and it is one of the root screens
            val rootFragmentEntry = stack.takeUnless { it.isEmpty() }
                ?.pop()
                ?.takeIf { !force && rootFragments.contains(it.fragmentClass.name) }
            // Animated as closing; any entry that is not reused is dropped and the factory builds
            // a new root.
            navigate(rootFragmentEntry?.recreateFragment(context) ?: rootFragmentFactory(context), false)
        }
    }

    fun currentScreen(): Fragment? =
        fragmentManager.findFragmentById(containerViewId)

    fun isRoot(fragment: Fragment): Boolean =
        fragment::class.java.name in rootFragments

    fun navigate(fragment: Fragment, opening: Boolean) {
        // allowStateLoss lets this commit run after state has been saved, at the cost of the
        // change possibly not surviving restoration.
        fragmentManager.commit(allowStateLoss = true) {
            if (opening) {
                setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit)
            } else {
                setCustomAnimations(R.animator.fragment_close_enter, R.animator.fragment_close_exit)
            }
            replace(containerViewId, fragment)
        }
    }

    fun open(fragment: Fragment, addToBackStack: Boolean) {
        if (addToBackStack) {
            // Only the outgoing screen is recorded, and nothing is pushed when the container is
            // empty.
            currentScreen()?.let { currentScreen ->
                stack.push(BackStackEntry.create(currentScreen, fragmentManager))
            }
        }
        navigate(fragment, true)
    }
}
