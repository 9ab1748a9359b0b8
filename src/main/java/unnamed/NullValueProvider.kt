/*
 * Zero-argument function whose variants 0 and 1 both return null; any other variant throws
 * NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NullValueProvider(private val variant: Int) : Lambda<Any?>(0), Function0<Any?> {

    companion object {

        val instance0 = NullValueProvider(0)

        val instance1 = NullValueProvider(1)
    }

    override fun invoke(): Any? = when (variant) {

        0 -> null

        1 -> null

        else -> throw NullPointerException()
    }
}
