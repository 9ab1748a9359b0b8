/*
 * Turns a snapshot map into an encoded string through Java object serialization and back. Each
 * value becomes bytes on its own, with nested maps handled recursively, and the resulting map of
 * byte arrays is serialized again before the injected encoder runs. A stream exception is passed
 * to errorHandler and turns that item into null, which drops its entry instead of failing the
 * whole map.
 */
package com.ixdelia.filters.serialization.strategy.native_

import com.ixdelia.filters.serialization.strategy.SerializationStrategy
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

typealias Base64Encoder = (ByteArray) -> String?

typealias Base64Decoder = (String) -> ByteArray

typealias ErrorHandler = (Throwable) -> Unit

/**
 * Serializes snapshot into serialized string with using ObjectOutputStream.
 * Works only if snapshot values implement java.io.Serializable.
 */
class NativeSerializationStrategy(
        @JvmField val base64Encoder: Base64Encoder,
        @JvmField val base64Decoder: Base64Decoder,
        @JvmField val errorHandler: ErrorHandler
) : SerializationStrategy {

    override fun serialize(snapshot: Map<String, Any>): String? = serializeGroup(snapshot)?.let(base64Encoder)

    override fun deserialize(serialized: String): Map<String, Any?>? = deserialize(base64Decoder(serialized))?.let { deserializeGroup(it as Map<String, ByteArray>) }

    /**
     * Values that fail to serialize are left out, and the outer container is a HashMap, which is
     * Serializable.
     */
    fun serializeGroup(groupSnapshot: Map<String, Any?>): ByteArray? = groupSnapshot.mapNotNull { (key, value) ->
        key to (
                if (value is Map<*, *>) serializeGroup(value as Map<String, Any?>) else serialize(value)
                )
    }.mapNotNull { it.first to (it.second ?: return@mapNotNull null) }.toMap(HashMap()).let { serialize(value = it) }

    /**
     * Each entry's bytes are read back, and entries that fail or read as null are dropped.
     */
    fun deserializeGroup(groupSnapshot: Map<String, ByteArray>): Map<String, Any?> = groupSnapshot
            .mapNotNull { (key, value) -> key to deserialize(value) }
            .mapNotNull { it.first to (it.second ?: return@mapNotNull null) }
            .mapNotNull { (key, value) -> key to (if (value is Map<*, *>) deserializeGroup(value as Map<String, ByteArray>) else value) }
            .toMap(HashMap())

    /**
     * Returns null instead of throwing, e.g. for a value that isn't Serializable, after reporting
     * the exception to errorHandler.
     */
    fun serialize(value: Any?): ByteArray? = try {
        ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(value) }.toByteArray()
    } catch (e: Exception) {
        errorHandler(e)
        null
    }

    fun deserialize(bytes: ByteArray): Any? = try {
        ByteArrayInputStream(bytes).use { ObjectInputStream(it).readObject() }
    } catch (e: Exception) {
        errorHandler(e)
        null
    }
}
