/*
 * Zero-argument string provider for VK API addresses: variant 2 gives the bare host and variant 3
 * the full method base URL, while variants 0 and 1 return the same string.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class VkApiUrlProvider(private val variant: Int) : Lambda<String>(0), Function0<String> {

    companion object {

        val instance0 = VkApiUrlProvider(0)

        val instance1 = VkApiUrlProvider(1)

        val instance2 = VkApiUrlProvider(2)

        val instance3 = VkApiUrlProvider(3)
    }

    override fun invoke(): String = when (variant) {

        0 -> ""

        1 -> ""

        2 -> "api.vk.com"

        3 -> "https://api.vk.com/method"

        else -> throw NullPointerException()
    }
}
