/*
 * Builds case-insensitive regexes from a LoggingInterceptor's keysToFilter. Variant 0 matches
 * query-style key=value pairs and variant 1 matches JSON "key":"value" pairs, with the value
 * limited to letters and digits. Each call compiles a new Regex.
 */
package unnamed

import com.vk.api.sdk.okhttp.LoggingInterceptor

import kotlin.jvm.internal.Lambda

class SensitiveKeyRegexProvider(private val variant: Int, private val capture: Any) : Lambda<Regex>(0), Function0<Regex> {

    override fun invoke(): Regex = when (variant) {

        0 -> {
            capture as LoggingInterceptor
            // With the keys token and key, this gives (token|key)=[a-z0-9]+, which matches
            // token=Ab12 and stops at the first other character. An empty key list leaves an empty
            // group that matches any =value run.
            Regex(
                pattern = "(${capture.keysToFilter.joinToString("|")})=[a-z0-9]+",
                option = RegexOption.IGNORE_CASE
            )
        }

        1 -> {
            capture as LoggingInterceptor
            Regex(
                pattern = "\"(${capture.keysToFilter.joinToString("|")})\":\"[a-z0-9]+\"",
                option = RegexOption.IGNORE_CASE
            )
        }

        else -> throw NullPointerException()
    }
}
