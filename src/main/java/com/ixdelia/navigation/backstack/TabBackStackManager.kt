/*
 * Keeps the back stacks of all tabs in one list of tab-entry pairs, newest at the front. Each
 * per-tab query filters that list into a fresh copy, so the tab's newest entry comes first and its
 * root comes last. Removal goes back through the shared list by element equality, and the
 * no-argument `pop` returns entries across all tabs in push order reversed.
 */
package com.ixdelia.navigation.backstack

import cyvatix.common.navigation.Tab
import cyvatix.common.navigation.backstack.BackStackEntry
import java.util.EmptyStackException
import java.util.LinkedList

class TabBackStackManager {

    private val backStack = LinkedList<Pair<Tab, BackStackEntry>>()

    /**
     * New entries go to the front, so index 0 is always the most recent push.
     */
    fun push(tab: Tab, entry: BackStackEntry) = backStack.addFirst(tab to entry)

    fun pop(tab: Tab): BackStackEntry? {
        // The first match in the filtered copy is this tab's newest entry. It is then removed from
        // the shared list, and null is returned when the tab has none.
        val v = tabBackStack(tab).firstOrNull()?.also { backStack.remove(it) }

        return v?.second
    }

    fun pop(): Pair<Tab, BackStackEntry>? {
        return if (empty()) null else backStack.removeFirst()
    }

    fun clear(tab: Tab): Boolean {
        // Returns true only if at least one entry of this tab was removed.
        return backStack.removeAll(tabBackStack(tab))
    }

    fun clear() {
        backStack.clear()
    }

    fun resetToRoot(tab: Tab) {
        val tabBackStack = tabBackStack(tab)

        if (tabBackStack.isEmpty()) {
            throw EmptyStackException()
        }

        // Keeps only the last filtered entry, which is the tab's oldest. For example, a tab
        // holding [C, B, A] with C newest drops C and B and keeps A.
        backStack.removeAll(tabBackStack.dropLast(1))
    }

    fun size(tab: Tab): Int {
        return tabBackStack(tab).size
    }

    fun empty(tab: Tab): Boolean = tabBackStack(tab).isEmpty()

    fun empty() = backStack.isEmpty()

    private fun tabBackStack(tab: Tab): List<Pair<Tab, BackStackEntry>> {
        return backStack.filter { it.first == tab }
    }
}
