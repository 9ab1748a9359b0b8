/*
 * Base for settings that store an object as a string; subclasses supply serialize, and setData
 * stores its result.
 */
package com.calbelor.preferences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.StringValue

abstract class ObjectTypedValue<T>(delegate: KeyValueDelegate, key: String) : StringValue(delegate, key, "") {
	fun setData(data: T) {
		set(serialize(data))
	}

	protected abstract fun serialize(value: T): String
}
