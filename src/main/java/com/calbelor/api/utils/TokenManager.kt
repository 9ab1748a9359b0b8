/*
 * Supplies a device token that is computed once and then cached in private shared preferences. The
 * token getter reads the stored value first, and only when none is stored does it derive a device
 * identifier and save it, so later reads return that same string even if the device identifiers
 * change.
 */
package com.calbelor.api.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import org.apache.commons.codec.binary.Hex
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

public class TokenManager(private val context: Context) {
    /**
     * MODE_PRIVATE makes the preferences file readable only by this app.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        CUSTOM_PREFERENCE_NAME, Context.MODE_PRIVATE
    )

    public val token: String
        get() {
            return preferences.getString(PREFERENCE_TOKEN, null) ?: run {
                val token = getDeviceToken(context)
                // apply writes asynchronously, so the token is returned at once while the disk
                // write finishes in the background.
                preferences.edit().putString(PREFERENCE_TOKEN, token).apply()
                token
            }
        }

    // Falls back from the Android ID to the serial number, then to a hash of time and device model
    @SuppressLint("HardwareIds")
    private fun getDeviceToken(context: Context): String {
        return getAndroidID(context) ?: Build.SERIAL
            ?: md5(System.currentTimeMillis().toString() + Build.MANUFACTURER + Build.MODEL)
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidID(context: Context): String? = Settings.Secure.getString(
        context.contentResolver, Settings.Secure.ANDROID_ID
    )

    /**
     * Hex-encodes the 16-byte MD5 digest of the UTF-8 bytes, giving a 32-character lowercase
     * string.
     */
    private fun md5(string: String): String {
        val digest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            // A missing MD5 provider surfaces as an unchecked IllegalArgumentException that wraps
            // the original exception.
            throw IllegalArgumentException(e)
        }
        return Hex.encodeHexString(
            digest.digest(
                string.toByteArray(StandardCharsets.UTF_8)
            )
        )
    }

    private companion object {
        /**
         * Renaming this key or the file name leaves stored tokens unread, so the getter would
         * compute and store a token as on first run.
         */
        private const val PREFERENCE_TOKEN = "APP_TOKEN"
        private const val CUSTOM_PREFERENCE_NAME = "calbelor-core-settings"
    }
}
