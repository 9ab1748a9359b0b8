/*
 * String setting that reads back as empty once expiration milliseconds have passed since its last
 * write.
 */
package com.calbelor.preferences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

class ExpirationStringValue(delegate: KeyValueDelegate, key: String, private val expiration: Long) : StringValue(delegate, key) {
    override fun get(): String {
        // The timestamp comes from set(); for example, written at 1000 with expiration 500, the
        // value is returned until the clock reaches 1500, and an unwritten timestamp counts as 0.
        return if (delegate.getLong("${key}.TIMESTAMP", 0) + expiration > System.currentTimeMillis()) {
            delegate.getString(key, "")
        } else {
            ""
        }
    }

    override fun set(value: String) {
        delegate.putString(key, value)
        delegate.putLong("${key}.TIMESTAMP", System.currentTimeMillis())
    }
}
