package cyvatix.common.ui.util

class NonConfigurationInstanceLazy<T : Any>(
    private val instanceProducer: () -> T,
    private val instanceHolder: Lazy<NonConfigurationInstanceHolder<T>>,
) : Lazy<T> {

    private var forcedValue: T? = null

    /**
     * instanceProducer runs only while the holder is empty; later reads reuse the stored instance.
     */
    override val value: T
        get() = forcedValue ?: instanceHolder.value
            .run { nonConfigurationInstance ?: instanceProducer().also { nonConfigurationInstance = it } }

    override fun isInitialized(): Boolean = forcedValue != null
}
