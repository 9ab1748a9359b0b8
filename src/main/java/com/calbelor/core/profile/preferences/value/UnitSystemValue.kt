/*
 * Stores a UnitSystem under one key as a string tag through the key-value delegate. get maps the
 * stored tag back, set writes a tag, and toggle reads and then writes the opposite system.
 */
package com.calbelor.core.profile.preferences.value

import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UnitSystemValue(
    delegate: KeyValueDelegate,
    key: String,
    defaultValue: UnitSystem
) : TypedValue<UnitSystem>(delegate, key, defaultValue) {

    companion object {
        private const val METRIC_TAG = "METRIC"
        private const val NON_METRIC_TAG = "NON_METRIC"
    }

    override fun get(): UnitSystem {
        // A missing key yields the default's tag, and any unrecognised stored string also falls
        // back to the default.
        return when (delegate.getString(key, getTag(defaultValue))) {
            METRIC_TAG -> UnitSystem.METRIC
            NON_METRIC_TAG -> UnitSystem.NON_METRIC
            else -> defaultValue
        }
    }

    override fun set(value: UnitSystem) {
        delegate.putString(key, getTag(value))
    }

    fun toggle() {
        val value = get()
        set(if (value == UnitSystem.METRIC) UnitSystem.NON_METRIC else UnitSystem.METRIC)
    }

    /**
     * The when has no else branch, so it stops compiling if UnitSystem gains a value without a
     * tag.
     */
    fun getTag(unitSystem: UnitSystem): String {
        return when (unitSystem) {
            UnitSystem.METRIC -> METRIC_TAG
            UnitSystem.NON_METRIC -> NON_METRIC_TAG
        }
    }
}
