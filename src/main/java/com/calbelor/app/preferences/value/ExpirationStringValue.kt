/*
 * Stores a string with its write time under "<key>.TIMESTAMP" and returns it only while that time
 * plus expiration lies in the future.
 */
package com.calbelor.app.preferences.value

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

class ExpirationStringValue(
    delegate: KeyValueDelegate,
    key: String,
    private val expiration: Long
) : StringValue(delegate, key, "") {

    override fun set(value: String) {
        delegate.putString(key, value)
        delegate.putLong("$key.TIMESTAMP", System.currentTimeMillis())
    }

    override fun get(): String {
        // A never-set key reads a timestamp of 0, so 0 + expiration is long past and get returns
        // empty.
        val expirationDate = delegate.getLong("$key.TIMESTAMP", 0) + expiration
        return if (expirationDate > System.currentTimeMillis()) {
            delegate.getString(key, "")
        } else {
            return ""
        }
    }
}
