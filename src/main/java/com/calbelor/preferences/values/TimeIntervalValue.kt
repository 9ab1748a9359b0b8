/*
 * Measures elapsed time: the start is persisted under the key, while the summed duration lives
 * only in memory.
 */
package com.calbelor.preferences.values

import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.common.LongValue

class TimeIntervalValue(delegate: KeyValueDelegate, key: String) : LongValue(delegate, key) {
	private var duration: Long = 0

	fun trackStart() {
		set(System.currentTimeMillis())
	}

	fun trackEnd() {
		duration += System.currentTimeMillis() - get()
	}

	/**
	 * Integer division truncates, so 2999 ms gives 2.
	 */
	fun getSeconds() = (duration / 1000).toInt()
}
