package cyvatix.common.android

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores the property in the fragment's arguments under the property name, so the value survives
 * the fragment being recreated. Reading it before it was set throws.
 */
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        checkNotNull(thisRef.arguments?.get(property.name)) { "Argument ${property.name} is not set" } as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        when (value) {
            is Parcelable -> arguments.putParcelable(property.name, value)
            is Serializable -> arguments.putSerializable(property.name, value)
            else -> throw IllegalArgumentException("${property.name} can't be stored in a Bundle")
        }
    }
}
