/*
 * Persists a UnitSystem as a string tag through the key-value delegate: set and toggle write tags,
 * and get maps them back.
 */
package com.calbelor.preferences.values

import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UnitSystemValue(delegate: KeyValueDelegate, key: String, defaultValue: UnitSystem) : TypedValue<UnitSystem>(delegate, key, defaultValue) {

    override fun get(): UnitSystem {
        // A missing key yields the default's tag, and any unrecognized stored string also resolves
        // to defaultValue.
        val tag = delegate.getString(key, getTag(defaultValue))
        return when (tag) {
            TAG_METRICS -> UnitSystem.METRIC
            TAG_US_CUSTOMARY -> UnitSystem.NON_METRIC
            else -> defaultValue
        }
    }

    override fun set(value: UnitSystem) {
        delegate.putString(key, getTag(value))
    }

    /**
     * Reads and then writes, so with nothing valid stored the first call writes the opposite of
     * defaultValue.
     */
    fun toggle() {
        when (get()) {
            UnitSystem.METRIC -> set(UnitSystem.NON_METRIC)
            UnitSystem.NON_METRIC -> set(UnitSystem.METRIC)
        }
    }

    private fun getTag(value: UnitSystem): String {
        return when (value) {
            UnitSystem.METRIC -> TAG_METRICS
            UnitSystem.NON_METRIC -> TAG_US_CUSTOMARY
        }
    }

    private companion object {

        private const val TAG_METRICS = "METRICS"
        private const val TAG_US_CUSTOMARY = "US_CUSTOMARY"
    }
}
