/*
 * Supplies a per-install token kept in private shared preferences; the first call creates and
 * stores it, and later calls reuse the stored string.
 */
package com.calbelor.api

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

class TokenManager(
    private val context: Context
) {

    private val preferences: SharedPreferences = context.getSharedPreferences("calbelor-core-settings", Context.MODE_PRIVATE)

    fun getToken(): String {
        var token = preferences.getString("APP_TOKEN", null)
        // A token is generated only when no entry exists, so a stored token stays the same even if
        // the device values used to build it later change.
        if (token == null) {
            token = generateToken()
            preferences.edit()
                .putString("APP_TOKEN", token)
                .apply()
        }
        return token
    }

    private fun generateToken(): String {
        // Falls back from the Android ID to the serial, then to an MD5 hex of the current time,
        // manufacturer and model, so the last form differs on each generation.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: Build.SERIAL
            ?: String(Hex.encodeHex(DigestUtils.md5(System.currentTimeMillis().toString() + Build.MANUFACTURER + Build.MODEL)))
    }

}
