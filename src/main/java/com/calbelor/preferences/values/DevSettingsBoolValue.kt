/*
 * Boolean setting that a separate developer flag, stored under the key plus "_DEV_SETTING", can
 * force to true.
 */
package com.calbelor.preferences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class DevSettingsBoolValue(
	delegate: KeyValueDelegate,
	key: String,
	value: Boolean,
) : TypedValue<Boolean>(delegate, key, value) {

	/**
	 * True if either the stored value or devValue is true; set() writes only the stored value, so
	 * it cannot clear a dev override.
	 */
	override fun get(): Boolean =
		delegate.getBoolean(key, defaultValue) || devValue

	override fun set(value: Boolean) {
		delegate.putBoolean(key, value)
	}

	var devValue: Boolean
		get() = delegate.getBoolean("${key}_DEV_SETTING", false)
		set(value) {
			delegate.putBoolean("${key}_DEV_SETTING", value)
		}
}
