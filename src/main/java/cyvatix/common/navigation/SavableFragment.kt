/*
 * Lets a fragment hand out and take back an opaque state snapshot.
 */
package cyvatix.common.navigation

interface SavableFragment {

    fun takeSnapshot(): Any?
    fun setInitialSnapshot(data: Any?)
}
