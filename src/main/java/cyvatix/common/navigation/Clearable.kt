package cyvatix.common.navigation

/**
 * Drops the saved back stack entries of a container.
 */
interface Clearable {
    fun clear()
}
