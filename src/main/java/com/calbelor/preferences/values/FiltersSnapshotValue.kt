/*
 * Persists a filters snapshot map as one string: SnapshotSerializer with the native strategy turns
 * the map into bytes, which are Base64-encoded for storage and decoded again on read. Serializer
 * errors are logged under the "SnapshotSerializer" tag.
 */
package com.calbelor.preferences.values

import android.util.Base64
import com.ixdelia.filters.serialization.SnapshotSerializer
import com.ixdelia.filters.serialization.strategy.native_.NativeSerializationStrategy
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import timber.log.Timber

class FiltersSnapshotValue(
	delegate: KeyValueDelegate,
	key: String
) : TypedValue<Map<String, Any>>(delegate, key, emptyMap()) {

	private val serializer = SnapshotSerializer(
		NativeSerializationStrategy(
			{ it: ByteArray -> Base64.encodeToString(it, Base64.DEFAULT) },
			{ it: String -> Base64.decode(it, Base64.DEFAULT) },
			{ error: Throwable -> Timber.tag("SnapshotSerializer").w(error) }
		)
	)

	override fun get(): Map<String, Any> =
		if (delegate.contains(key)) {
			// An absent key and a null deserialization result both yield an empty map.
			serializer.deserialize(delegate.getString(key, "")) ?: emptyMap()
		} else {
			emptyMap<String, Any>()
		}

	override fun set(value: Map<String, Any>) {
		// A null serialization result is stored as an empty string.
		delegate.putString(key, serializer.serialize(value).orEmpty())
	}
}
