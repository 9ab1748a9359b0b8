/*
 * Stores a unit system preference as a string tag through a key-value delegate. set writes the tag
 * from getTag, and get maps a stored tag back to the enum.
 */
package cyvatix.common.preferences.value

import com.ixdelia.utils.distance.UnitSystem
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue

class UnitSystemValue(
    delegate: KeyValueDelegate,
    key: String,
    defaultValue: UnitSystem
) : TypedValue<UnitSystem>(delegate, key, defaultValue) {

    /**
     * The default's tag is passed as the fallback, so a missing key yields defaultValue. Any
     * stored string other than the two tags, such as "IMPERIAL", also falls back to defaultValue.
     */
    override fun get(): UnitSystem = when (delegate.getString(key, getTag(defaultValue))) {
        getTag(UnitSystem.METRIC) -> UnitSystem.METRIC
        getTag(UnitSystem.NON_METRIC) -> UnitSystem.NON_METRIC
        else -> defaultValue
    }

    override fun set(value: UnitSystem) {
        delegate.putString(key, getTag(value))
    }

    /**
     * This when has no else branch, so a new UnitSystem constant stops compilation until it gets
     * its own tag.
     */
    fun getTag(unitSystem: UnitSystem): String = when (unitSystem) {
        UnitSystem.METRIC -> "METRIC"
        UnitSystem.NON_METRIC -> "NON_METRIC"
    }
}
