/*
 * Persists objects as strings: subclasses define serialize, and setData writes its result through
 * StringValue, whose default is empty.
 */
package com.calbelor.analytics.prefererences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

abstract class ObjectTypedValue<T>(
    delegate: KeyValueDelegate,
    key: String
) : StringValue(delegate, key, "") {
    abstract fun serialize(value: T): String
    fun setData(value: T) {
        this.set(serialize(value))
    }
}
