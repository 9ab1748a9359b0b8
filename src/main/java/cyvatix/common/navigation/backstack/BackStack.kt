/*
 * Holds navigation entries in a java.util.Stack and can pop them back to the first one pushed.
 */
package cyvatix.common.navigation.backstack

import java.util.EmptyStackException
import java.util.Stack

open class BackStack : Stack<BackStackEntry>() {

    /**
     * Pops from the top until exactly one entry is left; an empty stack throws EmptyStackException
     * instead of returning.
     */
    fun resetToRoot() {
        while (true) {
            when (size) {
                1 -> break
                0 -> throw EmptyStackException()
                else -> pop()
            }
        }
    }

    override fun contains(element: BackStackEntry?): Boolean = super.contains(element)

    override fun indexOf(element: BackStackEntry?): Int = super.indexOf(element)

    override fun lastIndexOf(element: BackStackEntry?): Int = super.lastIndexOf(element)

    override fun remove(element: BackStackEntry?): Boolean = super.remove(element)
}
