/*
 * Zero-argument provider of the interceptor's sensitive-key transformers. Variant 0 returns the
 * request transformer and variant 1 the response transformer. Each call returns the same shared
 * INSTANCE rather than building a new object.
 */
package unnamed

import com.vk.api.sdk.okhttp.`LoggingInterceptor$sensitiveKeyRequestTransformer$2$1`
import com.vk.api.sdk.okhttp.`LoggingInterceptor$sensitiveKeysResponseTransformer$2$1`

import kotlin.jvm.internal.Lambda

class SensitiveKeyTransformerProvider(private val variant: Int) : Lambda<Any>(0), Function0<Any> {

    companion object {

        val instance0 = SensitiveKeyTransformerProvider(0)

        val instance1 = SensitiveKeyTransformerProvider(1)
    }

    override fun invoke(): Any = when (variant) {

        0 -> `LoggingInterceptor$sensitiveKeyRequestTransformer$2$1`.INSTANCE

        1 -> `LoggingInterceptor$sensitiveKeysResponseTransformer$2$1`.INSTANCE

        else -> throw NullPointerException()
    }
}
