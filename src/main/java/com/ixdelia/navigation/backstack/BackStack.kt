/*
 * A stack of back-stack entries that can be cut down to its bottom entry.
 */
package com.ixdelia.navigation.backstack

import java.util.EmptyStackException
import java.util.Stack

class BackStack : Stack<BackStackEntry>() {

    fun resetToRoot() {
        // An empty stack has no root to keep, so it throws instead of looping.
        if (empty()) {
            throw EmptyStackException()
        }
        while (size != 1) {
            pop()
        }
    }
}
