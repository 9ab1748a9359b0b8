/*
 * Stores a filters snapshot map as one Base64-encoded string in a key-value store. Writes
 * serialize the map and reads deserialize it, both through the same strategy. An absent key, or a
 * null result from the strategy, reads back as an empty map.
 */
package com.calbelor.core.filters.impl

import android.util.Base64
import cyvatix.common.filters.serialization.SnapshotSerializer
import cyvatix.common.filters.serialization.strategy.native_.NativeSerializationStrategy
import io.denison.typedvalue.KeyValueDelegate
import io.denison.typedvalue.TypedValue
import timber.log.Timber

class FiltersSnapshotValue(
  delegate: KeyValueDelegate,
  key: String
) : TypedValue<Map<String, Any>>(delegate, key, emptyMap()) {

  /**
   * The strategy uses Base64 DEFAULT flags for both directions and sends its errors to a warning
   * log under a fixed tag.
   */
  private val serializer = SnapshotSerializer(
    strategy = NativeSerializationStrategy(
      base64Encoder = { Base64.encodeToString(it, Base64.DEFAULT) },
      base64Decoder = { Base64.decode(it, Base64.DEFAULT) },
      errorHandler = { Timber.tag("SnapshotSerializer").w(it) }
    )
  )

  override fun get(): Map<String, Any> {
    // Checking contains first means an absent key returns an empty map without running the
    // deserializer.
    return if (delegate.contains(key)) {
      val encoded = delegate.getString(key, "")
      val serialized = serializer.strategy.deserialize(encoded)
      // Entries without a value are dropped, so a restore never meets a null snapshot.
      @Suppress("UNCHECKED_CAST")
      (serialized?.filterValues { it != null } as Map<String, Any>?) ?: emptyMap()
    } else {
      emptyMap()
    }
  }

  override fun set(value: Map<String, Any>) {
    // A null serialization result is written as an empty string, so contains turns true and the
    // next get deserializes that empty string.
    delegate.putString(key, serializer.strategy.serialize(value) ?: "")
  }
}
