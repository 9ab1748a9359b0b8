// Stand-in for the io.denison:typedvalue library (typed values over a key-value store), which no
// Maven registry here serves: only the members that the app calls, written from its callers.
package io.denison.typedvalue.delegate

import io.denison.typedvalue.KeyValueDelegate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listener bookkeeping that both delegates share.
 */
abstract class ListenersDelegate : KeyValueDelegate {

    private val listeners = CopyOnWriteArrayList<(String) -> Unit>()

    override fun addChangeListener(listener: (key: String) -> Unit) {
        listeners.add(listener)
    }

    override fun removeChangeListener(listener: (key: String) -> Unit) {
        listeners.remove(listener)
    }

    protected fun notifyChanged(key: String) {
        listeners.forEach { it(key) }
    }
}
