/*
 * Sets the contract for fragments whose state navigation classes snapshot and restore.
 */
package com.ixdelia.navigation

interface SavableFragment {
    fun setInitialSnapshot(snapshot: Any?)
    fun takeSnapshot(): Any
}
