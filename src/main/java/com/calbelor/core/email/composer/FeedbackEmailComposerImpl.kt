/*
 * Builds a send intent for a feedback email and wraps it in a chooser. The recipient is the
 * caller's address or a locale-based default. The body is the caller's message, optionally
 * followed by a device report. While composing that report, prepareEmailIntent calls
 * getIPAddresses.
 */
package com.calbelor.core.email.composer

import android.app.Application
import android.content.Intent
import android.os.Build
import com.calbelor.R
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import timber.log.Timber

class FeedbackEmailComposerImpl(
    val app: Application,
    val token: String
) : FeedbackEmailComposer {

    override fun prepareEmailIntent(
        chooserTitle: String,
        subject: String,
        email: String?,
        message: String?,
        withDeviceInfo: Boolean
    ): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        // A null email falls back to one of two default recipients, chosen only by whether the
        // default locale's language equals "ru".
        val sendTo = email
            ?: if (Locale.getDefault().getLanguage().equals("ru")) "feedback@app-ru.example" else "feedback@app.example"

        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(sendTo))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        val bodyText = StringBuilder(if (message == null) "" else message)
        if (withDeviceInfo) {
            var deviceInfoText = ""
            try {
                val packageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
                // Any failure here, such as the package lookup throwing, is logged and leaves the
                // report empty, so the body still carries the message.
                deviceInfoText = "\n\n\n" + app.getString(R.string.hl_about_mail_info) + "\n" + "Device: " +
                    Build.MODEL + "\n" + "Android version: " + Build.VERSION.RELEASE + "\n" + "Application version: " +
                    packageInfo.versionName + "\n" + "Token: " + token + "\n" + "IP: " + getIPAddresses() + "\n" + "\n"
            } catch (e: Exception) {
                Timber.e(e)
            }
            bodyText.append(deviceInfoText)
        }

        val resultMessage = bodyText.toString()
        // A null message with no report, or a body of only whitespace, leaves EXTRA_TEXT unset.
        if (resultMessage.isNotBlank()) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, resultMessage)
        }
        return Intent.createChooser(emailIntent, chooserTitle)
    }

    // Non-loopback IPv4 addresses of all network interfaces, or "" if they can't be read
    fun getIPAddresses(): String {
        var result = ""
        try {
            // The list's toString gives a bracketed, comma-separated form, or "[]" when no address
            // matches; any exception keeps the empty string.
            result = Collections.list(NetworkInterface.getNetworkInterfaces())
                .flatMap { intf -> Collections.list(intf.inetAddresses) }
                .filterIsInstance<Inet4Address>()
                .filterNot { it.isLoopbackAddress }
                .map { it.hostAddress }
                .toString()
        } catch (ignored: Exception) {
        }
        return result
    }

    companion object
}
