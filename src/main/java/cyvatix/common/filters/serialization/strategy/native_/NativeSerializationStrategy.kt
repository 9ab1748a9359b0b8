/*
 * Turns a nested snapshot map into a Base64 string with Java object serialization, and back. Each
 * value is serialized to bytes on its own and nested maps are handled recursively, so every level
 * becomes a Map<String, ByteArray> that is serialized again as one blob inside its parent.
 * Failures are reported to errorHandler and give null, and entries that fail are dropped without
 * losing the rest.
 */
package cyvatix.common.filters.serialization.strategy.native_

import cyvatix.common.filters.serialization.strategy.SerializationStrategy

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Serialization strategy implementation that uses [java.io.Serializable] for serializing.
 *
 * For Base64 serialization uses [base64Encoder] and [base64Decoder].
 */
public class NativeSerializationStrategy(
    private val base64Encoder: (ByteArray) -> String,
    private val base64Decoder: (String) -> ByteArray,
    private val errorHandler: (Throwable) -> Unit
) : SerializationStrategy {

    override fun deserialize(serialized: String): Map<String, Any?>? {
        // The decoded bytes hold the top-level tag-to-bytes map, and a failed read gives null
        // here.
        return (deserialize(base64Decoder(serialized)) as Map<String, ByteArray>?)?.deserializeGroup()
    }

    fun Map<String, ByteArray>.deserializeGroup(): Map<String, Any> {
        val result = HashMap<String, Any>()
        for ((key, filterSnapshot) in this) {
            // snapshots that failed to deserialize are skipped
            val deserialized = deserialize(filterSnapshot) ?: continue
            // A Map read back is treated as another group, because serializeGroup stores nested
            // maps in that form, and it is expanded recursively.
            result[key] = if (deserialized is Map<*, *>) {
                (deserialized as Map<String, ByteArray>).deserializeGroup()
            } else {
                deserialized
            }
        }
        return result
    }

    override fun serialize(snapshot: Map<String, Any?>): String? {
        return snapshot.serializeGroup()?.let(base64Encoder)
    }

    fun Map<String, Any?>.serializeGroup(): ByteArray? {
        val result = HashMap<String, ByteArray>()
        for ((key, value) in this) {
            val bytes = if (value is Map<*, *>) {
                (value as Map<String, Any?>).serializeGroup()
            } else {
                serialize(value)
            }
            // Values that cannot be serialized are omitted, so the other keys still make it into
            // the result.
            if (bytes != null) {
                result[key] = bytes
            }
        }
        // The collected byte arrays are written as one object, and null here means only this outer
        // write failed.
        return serialize(result as Any)
    }

    /**
     * Deserializes [bytes] into a filter snapshot.
     * If deserialization fails, calls [errorHandler] and returns null.
     */
    fun deserialize(bytes: ByteArray): Any? {
        return try {
            ByteArrayInputStream(bytes).use { inputStream ->
                ObjectInputStream(inputStream).use { objectInputStream ->
                    objectInputStream.readObject()
                }
            }
        } catch (e: Exception) {
            errorHandler.invoke(e)
            null
        }
    }

    /**
     * Serializes given filter snapshot to [ByteArray].
     * If serialization fails, calls [errorHandler] and returns null.
     */
    fun serialize(snapshot: Any?): ByteArray? {
        return try {
            ByteArrayOutputStream().use { outputStream ->
                ObjectOutputStream(outputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(snapshot)
                }
                // Read after the object stream is closed, so its buffered data has already been
                // flushed into outputStream.
                outputStream.toByteArray()
            }
        } catch (e: Exception) {
            errorHandler.invoke(e)
            null
        }
    }
}
