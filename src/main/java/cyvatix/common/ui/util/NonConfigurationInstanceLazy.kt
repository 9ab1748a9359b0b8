/*
 * Provides a Lazy value that, unless forcedValue is set, is read from a
 * NonConfigurationInstanceHolder. On first access it is produced and stored there. The holder
 * itself is looked up lazily from the fragment.
 */
package cyvatix.common.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NonConfigurationInstanceLazy<T : Any>(
    private val instanceProducer: () -> T,
    private val instanceHolder: Lazy<NonConfigurationInstanceHolder>,
) : Lazy<T> {

    /**
     * When non-null, this takes priority over the held value, and the producer is not called.
     */
    var forcedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = forcedValue ?: instanceHolder.value
            .run { nonConfigurationInstance as T? ?: instanceProducer().also { nonConfigurationInstance = it } }

    /**
     * Checks the holder's lazy first, so asking never forces the view model lookup.
     */
    override fun isInitialized(): Boolean = forcedValue != null ||
        (instanceHolder.isInitialized() && instanceHolder.value.nonConfigurationInstance != null)
}

/**
 * Keeps the produced instance in this fragment's view model store, so it outlives configuration
 * changes.
 */
fun <T : Any> Fragment.nonConfigurationInstance(instanceProducer: () -> T) =
    NonConfigurationInstanceLazy(
        instanceProducer,
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(NonConfigurationInstanceHolder::class.java) }
    )
