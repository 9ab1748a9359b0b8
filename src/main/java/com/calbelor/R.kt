/*
 * Holds static helpers for the rest of the app: URI and map building, argument checks, text and
 * number parsing, map projection math, view fade animations, JSON writing, fragment snapshot keys,
 * parcel dates, device and CPU lookups, and wrappers around SDK calls for login, stats, install
 * prompts and app-to-app messages. Most functions stand alone, but a few chain together:
 * decodeString calls decrypt, and decrypt and encrypt both run rc4 with one fixed key. send signs
 * its payload with buildChecksum, and validateAppSignatureForPackage loads signatures for
 * validateAppSignature. createBondsFromSpan uses toLatLng, and toBoundsWithRadius uses
 * computeOffset. The object has no mutable fields; getDeviceInfo keeps a SharedPreferences cache,
 * and the stats helpers read and change StatConfig settings.
 */
package com.calbelor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import cyvatix.common.navigation.SavableFragment

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.instantapps.InstantApps
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Proposal
import com.calbelor.api.model.SearchInfo
import com.jaredrummler.android.device.DeviceDatabase
import com.jaredrummler.android.device.DeviceName
import com.ixdelia.maps.JetMap
import com.ixdelia.maps.clustering.projection.Point
import com.ixdelia.maps.model.BitmapDescriptor
import com.ixdelia.maps.model.BitmapDescriptorFactory
import com.ixdelia.maps.model.LatLng
import com.ixdelia.maps.model.LatLngBounds
import com.ixdelia.utils.resources.StringProvider
import com.linecorp.linesdk.auth.LineAuthenticationConfig
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.linecorp.linesdk.internal.EncryptorHolder
import com.linecorp.linesdk.message.Jsonable
import com.linecorp.linesdk.message.Stringable
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.wxop.stat.StatConfig
import com.tencent.wxop.stat.StatServiceImpl
import com.tencent.wxop.stat.an
import com.tencent.wxop.stat.common.l
import com.tencent.wxop.stat.event.c
import com.tencent.wxop.stat.u
import com.vk.api.sdk.utils.ThreadLocalDelegate
import com.vk.api.sdk.utils.ThreadLocalDelegateImpl

import io.reactivex.Observer
import io.reactivex.android.plugins.RxAndroidPlugins

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.util.Date
import java.util.Locale
import java.util.Properties

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object R {
object string {
    @JvmStatic
    fun appendQueryParams(uri: Uri, queryParams: Map<String, String>): Uri {
        // Adds the pairs after any query the uri already has. appendQueryParameter encodes each
        // key and value, and a key that is already present is added again rather than replaced.
        val result = uri.buildUpon()
        queryParams.forEach { (k, v) ->
            result.appendQueryParameter(k, v)
        }
        return result.build()
    }

    @JvmStatic
    fun buildParams(vararg params: String): Map<String, String> {
        // Arguments are read as alternating key, value pairs, so an odd count cannot be paired and
        // is rejected before any work is done.
        if (0 != params.size % 2) throw IllegalArgumentException("Odd number of key and Value")
        val result = mutableMapOf<String, String>()
        // Example: ("a","1","b","2") gives {a=1, b=2}. A repeated key keeps the value from its
        // last pair, and no arguments give an empty map.
        for (i in params.indices step 2) {
            result[params[i]] = params[i + 1]
        }
        return result
    }

    @JvmStatic
    fun buildUri(uri: Uri, vararg values: String): Uri {
        val result = uri.buildUpon()
        values.forEach {
            // appendEncodedPath takes each value as already encoded, so callers must escape
            // reserved characters themselves. Each value becomes one or more path segments, in
            // argument order.
            result.appendEncodedPath(it)
        }
        return result.build()
    }

    @JvmStatic
    fun capitalize(str: String?): String? {
        // Null and "" are returned unchanged, which is what makes the !! below safe to reach.
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str!!.toCharArray()
        var capitalizeNext = true

        val phrase = StringBuilder()
        for (c in arr) {
            // The flag turns on at each whitespace character and turns off only when a letter is
            // upper-cased. Example: "1abc  de-f" becomes "1Abc  De-f", because the digit and the
            // hyphen neither use nor reset the flag.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }

        return phrase.toString()
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            // A null message becomes the text "null", because Kotlin's toString on a nullable
            // value returns that string.
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun <T> checkBuilderRequirement(`object`: T?, klass: Class<T>) {
        if (`object` == null) {
            // The message uses klass.canonicalName, so the class passed in should be the type of
            // the builder field being checked.
            throw IllegalStateException(klass.canonicalName + " must be set")
        }
    }

    @JvmStatic
    fun checkMainThread(
            observer: Observer<*>): Boolean {
        // Follows the RxJava Observer contract: onSubscribe must come before onError. An empty
        // disposable is therefore handed over first, and the error is then sent to the observer
        // instead of being thrown. The false result tells the caller to stop subscribing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(RxAndroidPlugins.empty())
            val error = IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().name)
            observer.onError(error)
            return false
        }
        return true
    }

    @JvmStatic
    fun Point.createBondsFromSpan(spanInPixels: Double): LatLngBounds {
        // spanInPixels is in the same unit as x and y. toPoint maps the world to 0..1, and y there
        // grows toward the south.
        val halfSpan = spanInPixels / 2
        // Smaller x and larger y make this the south-west corner, and the next line gives the
        // north-east one. This matches the order the Google LatLngBounds constructor expects:
        // southwest first, then northeast.
        val northWest = Point(x - halfSpan, y + halfSpan).toLatLng()
        val southEast = Point(x + halfSpan, y - halfSpan).toLatLng()
        return LatLngBounds(com.google.android.gms.maps.model.LatLngBounds(northWest.original, southEast.original))
    }

    @JvmStatic
    fun Context.getFloatDimension(@DimenRes dimenId: Int, resolveRefs: Boolean = true): Float {
        val value = TypedValue()
        // Looks up the raw resource value, following references when resolveRefs is true.
        // value.float reads the data field as a float, so the resource must hold a float-typed
        // value.
        resources.getValue(dimenId, value, resolveRefs)

        return value.float
    }

    @JvmStatic
    fun decodeString(encrypted: String?): String? {
        encrypted ?: return null
        return try {
            // Order matters: Base64 decode, then RC4 decrypt, then UTF-8 decode. After that,
            // surrounding control characters and spaces are trimmed and every tab and line break
            // inside the text is removed.
            decrypt(Base64.decode(encrypted.toByteArray(Charsets.UTF_8), Base64.DEFAULT))
                .toString(Charsets.UTF_8)
                .trim { it <= ' ' }
                .replace("\t", "")
                .replace("\n", "")
                .replace("\r", "")
        } catch (e: Throwable) {
            Log.e("MID", "decode error", e)
            // On any failure, such as bad Base64, the input is returned as given. Callers cannot
            // tell a failed decode from a string that was never encoded.
            encrypted
        }
    }

    @JvmStatic
    fun format(value: Int): String = "%d".format(value)

    @JvmStatic
    fun BitmapDescriptorFactory.fromVectorDrawable(
                context: Context,
                @DrawableRes resourceId: Int
            ): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, resourceId)
            ?: throw Resources.NotFoundException("VectorDrawable resource ID #0x${Integer.toHexString(
                    resourceId)}")

        with(drawable) {
            // Draws at the drawable's intrinsic size. createBitmap throws if either dimension is
            // zero or negative, so the resource must declare a real size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).also { draw(it) }

            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    @JvmStatic
    fun getDeviceInfo(context: Context, deviceCode: String?, modelCode: String?): DeviceName.DeviceInfo {
        // Results are cached in a private SharedPreferences file, keyed "deviceCode:modelCode". A
        // null code turns into the text "null" in the key.
        val deviceNameSP = context.getSharedPreferences("device_names", Context.MODE_PRIVATE)
        val key = String.format("%s:%s", deviceCode, modelCode)

        val rawDeviceInfo: String? = deviceNameSP.getString(key, null)
        if (rawDeviceInfo != null) {
            try {
                // A cached entry with broken JSON is only logged; the lookup then falls through to
                // the database, and a good result there overwrites the cache.
                return DeviceName.DeviceInfo(JSONObject(rawDeviceInfo))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        try {
            DeviceDatabase(context).use { database ->
                val deviceInfo = database.queryToDevice(deviceCode, modelCode)
                if (deviceInfo != null) {
                    val json = JSONObject()
                    json.put("manufacturer", deviceInfo.manufacturer)
                    json.put("codename", deviceInfo.codename)
                    json.put("model", deviceInfo.model)
                    json.put("market_name", deviceInfo.marketName)
                    // Stores the same four fields that DeviceName.DeviceInfo(JSONObject) reads
                    // back above, so a later call is served from the cache.
                    deviceNameSP.edit().putString(key, json.toString()).apply()
                    return deviceInfo
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When nothing is found, the running device's Build values are used only if both codes
        // match it; deviceCode is passed twice in that call. Otherwise, only the given codes are
        // filled in and the first two fields are null.
        return if (deviceCode == Build.DEVICE && Build.MODEL == modelCode) {
            DeviceName.DeviceInfo(Build.MANUFACTURER, deviceCode, deviceCode, modelCode)
        } else DeviceName.DeviceInfo(null, null, deviceCode, modelCode)
    }

    @JvmStatic
    fun getLoginIntent(
        context: Context,
        config: LineAuthenticationConfig,
        params: LineAuthenticationParams
    ): Intent {
        // Encryptor setup is started before the intent is returned, so it can run while the
        // activity launches, unless the config turns it off.
        if (!config.isEncryptorPreparationDisabled) {
            EncryptorHolder.initializeOnWorkerThread(context)
        }
        val intent = Intent(context, LineAuthenticationActivity::class.java)
        // The extra names are the keys LineAuthenticationActivity reads, so they must stay exactly
        // as written.
        intent.putExtra("authentication_config", config)
        intent.putExtra("authentication_params", params)
        return intent
    }

    @JvmStatic
    fun goneViewsWithAnimation(vararg views: View) {
        AnimatorSet().apply {
            val resultViews = views
                .filter { (it.visibility == View.VISIBLE && !(it.alpha == 0f)) }
                .map {
                    ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 0f)
                }
            playTogether(resultViews)

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Alpha stays at 0 after this. showViewsWithAnimation handles that by treating
                    // a non-visible view as starting from alpha 0.
                    views.forEach { it.visibility = View.GONE }
                }
            })
        }.start()
    }

    @JvmStatic
    fun Context.isGoogleServicesAvailable(): Boolean {
        // Only ConnectionResult.SUCCESS counts as available. States such as an update being
        // required or services being disabled all return false.
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            this,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        return status == ConnectionResult.SUCCESS
    }

    @JvmStatic
    fun Proposal.isOutdated(searchInfo: SearchInfo): Boolean {
        // A TTL set for this proposal's gate takes priority over the general resultsTtl.
        val resultTtl = searchInfo.resultsTtlByGate[gate.id] ?: searchInfo.resultsTtl
        val searchTimestamp = searchInfo.searchTimestamp
        // Both values are compared with System.currentTimeMillis(), so they must be in
        // milliseconds. Example: searched 600000 ms ago with a TTL of 300000 gives true. An age
        // exactly equal to the TTL is still fresh.
        return System.currentTimeMillis() - searchTimestamp > resultTtl
    }

    @JvmStatic
    fun Locale.isRtl(): Boolean {
            return TextUtilsCompat.getLayoutDirectionFromLocale(this) ==
                    ViewCompat.LAYOUT_DIRECTION_RTL
        }

    @JvmStatic
    fun latRad(lat: Double): Double {
        // Turns latitude in degrees into the Mercator y value, ln((1+sin)/(1-sin))/2, clamps it to
        // ±π and halves it. Example: latitude 0 gives sin 0, log(1)/2 = 0, so the result is 0.
        val sin = Math.sin(lat * Math.PI / 180)
        val radX2 = Math.log((1 + sin) / (1 - sin)) / 2
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2
    }

    @JvmStatic
    fun Point.toLatLng() : LatLng {
        // Inverse of LatLng.toPoint: x 0..1 covers longitude -180..180, so x 0.5 gives 0.
        val longitude = 360 * (x -0.5)
        // Example: y 0.5 gives exp(0) = 1, atan(1)·2 = π/2 = 90°, and 90 − 90 = 0 latitude. A y
        // below 0.5 gives a northern latitude.
        val latitude = 90 - Math.toDegrees(Math.atan(Math.exp(-(0.5 - y) * 2 * Math.PI)) * 2 )
        return LatLng(latitude, longitude)
    }

    @JvmStatic
    fun LatLng.computeOffset(distance: Double, heading: Double): LatLng {
        // Uses the great-circle destination formula on a sphere. heading is in degrees clockwise
        // from north and distance is in meters.
        val radius = 6371009.0 // earth radius in meters
        val distRadians = distance / radius
        val headingRad = Math.toRadians(heading)
        val fromLatRad = Math.toRadians(latitude)
        val fromLngRad = Math.toRadians(longitude)
        val toLatRad = Math.asin(
                Math.sin(fromLatRad) * Math.cos(distRadians) +
                        Math.cos(fromLatRad) * Math.sin(distRadians) * Math.cos(headingRad)
        )
        // The result's longitude is not wrapped back into -180..180, so values past the
        // antimeridian can fall outside that range.
        val toLngRad = fromLngRad + Math.atan2(
                Math.sin(headingRad) * Math.sin(distRadians) * Math.cos(fromLatRad),
                Math.cos(distRadians) - Math.sin(fromLatRad) * Math.sin(toLatRad)
        )

        return LatLng(
                latitude = Math.toDegrees(toLatRad),
                longitude = Math.toDegrees(toLngRad))
    }

    @JvmStatic
    fun LatLng.toBoundsWithRadius(radius: Double): LatLngBounds {
        // Moving along the diagonal by radius·√2 places each corner radius meters north or south
        // and east or west of the center, giving a square of side 2·radius. Example: radius 1000
        // moves about 1414.2 m to the corners.
        val l = radius * Math.sqrt(2.0)
        // Heading 225 is south-west and 45 is north-east, which matches the constructor order of
        // the Google LatLngBounds.
        val northWest = this.computeOffset(l, 225.0)
        val southEast = this.computeOffset(l, 45.0)
        return LatLngBounds(com.google.android.gms.maps.model.LatLngBounds(northWest.original, southEast.original))
    }

    @JvmStatic
    fun LatLng.toPoint(): Point {
        // Maps longitude -180..180 onto 0..1. Example: 0 gives 0.5, and 180 gives 1.
        val x = longitude / 360 + 0.5
        // Mercator projection scaled so the y range is 0..1 with the equator at 0.5 and north
        // going down. The value grows without bound toward the poles.
        val y = 0.5 - 0.25 * Math.log((1 + Math.sin(Math.toRadians(latitude))) / (1 - Math.sin(Math.toRadians(latitude)))) / Math.PI
        return Point(x, y)
    }

    /**
     * With more than one room, the name is followed by the plural string in parentheses. With one
     * room or fewer, the bare name is returned.
     */
    @JvmStatic
    fun Proposal.nameWithNumRooms(stringProvider: StringProvider): String = if (numRooms > 1) {
            "$name (${stringProvider.getQuantityString(
                    com.calbelor.R.plurals.hl_offer_num_rooms,
                    numRooms,
                    numRooms
            )})"
        } else {
            name
        }

    @JvmStatic
    @Throws(JSONException::class)
    fun <T: Any> JSONObject.put(key: String, value: T?) {
        // A null value leaves the key untouched. This differs from JSONObject.put with null, which
        // removes the key.
        if (value == null) {
            return
        }
        // Jsonable values nest as objects, and Stringable values are stored as their name() in
        // lower case using the default locale. Anything else goes to JSONObject's own put(String,
        // Object), because a member function wins over this extension.
        when (value) {
            is Jsonable -> put(key, value.toJsonObject())
            is Stringable -> put(key, value.name().toLowerCase())
            else -> put(key, value)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun <T: Any> JSONObject.putArray(key: String, value: List<T>?) {
        // A null list writes no key, while an empty list writes []. Jsonable items are turned into
        // objects, and other items go into the array as they are.
        if (value == null) {
            return
        }
        val array = JSONArray()
        for (item in value) {
            when (item) {
                is Jsonable -> array.put(item.toJsonObject())
                else -> array.put(item)
            }
        }
        put(key, array)
    }

    @JvmStatic
    fun JetMap.setDefaultUiMode() {
        // Settings not exposed on uiSettings itself are reached through its original object.
        uiSettings.apply {
            setMapToolbarEnabled(false)
            setCompassEnabled(true)
            original.setIndoorLevelPickerEnabled(false)
            setMyLocationButtonEnabled(false)
            original.setZoomControlsEnabled(false)
        }
    }

    @JvmStatic
    fun JetMap.setImmutableUiMode() {
        uiSettings.apply {
            // Turning off all gestures makes the map ignore touch panning and zooming. Together
            // with the controls below, this gives a map the user cannot change.
            original.setAllGesturesEnabled(false)
            setCompassEnabled(false)
            setMapToolbarEnabled(false)
            setMyLocationButtonEnabled(false)
            original.setZoomControlsEnabled(false)
        }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun JSONArray?.toStringList(): List<String>? {
        // A null array gives null rather than an empty list. An element that getString cannot
        // return makes the whole call throw JSONException.
        this ?: return null
        return (0 until length()).map { getString(it) }
    }

    @JvmStatic
    fun String?.isHashLength(): Boolean = (this?.trim { it <= ' ' }?.length ?: 0) >= 40

    @JvmStatic
    fun File.readLines(): List<String> {
        val fileReader = FileReader(this)
        val bufferedReader = BufferedReader(fileReader)
        val lines = mutableListOf<String>()
        var line: String?
        while (true) {
            line = bufferedReader.readLine()
            if (line != null) {
                // Each line is trimmed of leading and trailing characters up to ' ', so blank
                // lines come back as "".
                lines.add(line.trim { it <= ' ' })
            } else {
                break
            }
        }

        fileReader.close()
        bufferedReader.close()

        return lines
    }

    @JvmStatic
    fun parseIntOrZero(value: String?): Int = try {
        // Null, "", text that is not a number, and values outside the Int range all give 0.
        // Example: "12a" gives 0.
        value?.takeIf(String::isNotEmpty)?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
            try {
                // Checks the permission for this app's own package through PackageManager. Any
                // error is logged and reported as not granted.
                val res = context.packageManager.checkPermission(
                        permission, context.packageName)
                res == PackageManager.PERMISSION_GRANTED
            } catch (e: Throwable) {
                Log.e("MID", "checkPermission error", e)
                false
            }

    @JvmStatic
    fun showInstallPrompt(activity: Activity): Boolean {
        var showingInstallPrompt = false
        // Runs only inside an instant app; in an installed app it returns false and nothing
        // starts.
        if (InstantApps.isInstantApp(activity)) {
            val postInstallIntent = Intent(Intent.ACTION_VIEW, Uri.parse("calbelor:/instantapp"))

            val marketUri = Uri.Builder().scheme("market").authority("details")
                    .appendQueryParameter("id", activity.packageName)
            if (!TextUtils.isEmpty(null)) {
                marketUri.appendQueryParameter("referrer", null)
            }
            val intent = Intent("com.google.android.finsky.action.IA_INSTALL")
                    .setData(marketUri.build()).setPackage("com.android.vending")
            intent.putExtra("postInstallIntent", postInstallIntent)
            // If nothing resolves the install action, a plain VIEW intent to the same details URI
            // with overlay extras is sent to the store package instead.
            val thereIsOnePlayStore = activity.packageManager.resolveActivity(intent, 0) != null
            if (thereIsOnePlayStore) {
                activity.startActivityForResult(intent, RESULT_INTALL_API26)
            } else {
                val marketIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage("com.android.vending")
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .putExtra("callerId", activity.packageName)
                        .putExtra("overlay", true)
                val marketUriFallback = Uri.Builder()
                        .scheme("market")
                        .authority("details")
                        .appendQueryParameter("id", activity.packageName)
                if (!TextUtils.isEmpty(null)) {
                    marketUriFallback.appendQueryParameter("referrer", null)
                }
                marketIntent.data = marketUriFallback.build()
                activity.startActivityForResult(marketIntent, RESULT_INTALL_API26)
            }

            // Set to true once either intent has been started; the outcome of that activity is not
            // awaited.
            showingInstallPrompt = true
        }

        return showingInstallPrompt
    }

    private const val RESULT_INTALL_API26 = 1

    @JvmStatic
    fun showViewsWithAnimation(vararg views: View) {
        val set = AnimatorSet()
        val render = views
                .filter { !(it.visibility == View.VISIBLE && !(it.alpha < 1f)) }
                .map {
                    // A visible but faded view animates from its current alpha. A hidden one is
                    // first set to alpha 0 and made VISIBLE, so it fades in from nothing.
                    if (it.visibility == View.VISIBLE) {
                        return@map it
                    }
                    with(it) {
                        alpha = 0f
                        visibility = View.VISIBLE
                    }
                    it
                }
                .map {
                    ObjectAnimator.ofFloat(it, View.ALPHA, it.alpha, 1f)
                }
        set.playTogether(render)
        set.start()
    }

    @JvmStatic
    fun startStatService(context: Context?, appKey: String?, mtaSdkVersion: String?): Boolean {
        var result = false

        @Suppress("TooGenericExceptionCaught")
        try {
            // When the service is turned off, only an error is logged and false is returned.
            if (!StatConfig.isEnableStatService()) {
                StatServiceImpl.q_2.error("MTA StatService is disable.")
            } else {
                if (context != null) {
                    // Compares l.b of the built-in version "2.0.4" with l.b of mtaSdkVersion. If
                    // the required value is higher, the service is turned off for the rest of the
                    // process.
                    if (l.b("2.0.4") < l.b(mtaSdkVersion)) {
                        val errorMsg = ("MTA SDK version conflicted, current: 2.0.4"
                            + ",required: " + mtaSdkVersion) +
                                ". please delete the current SDK and download the latest one. " +
                                "official website: http://mta.qq.com/ or http://mta.oa.com/"
                        StatServiceImpl.q_2.error(errorMsg)
                        StatConfig.setEnableStatService(false)
                    } else {
                        val installChannel = StatConfig.getInstallChannel()
                        // A missing or empty install channel is set to "-" before the app key is
                        // applied.
                        if (installChannel == null || installChannel.isEmpty()) {
                            StatConfig.C = "-"
                        }
                        appKey?.let { StatConfig.setAppKey(context, it) }
                        // The startup task is queued only when StatServiceImpl.c(context) returns
                        // non-null. trackCustomKVEvent uses the same check.
                        if (StatServiceImpl.c(context) != null) {
                            StatServiceImpl.d.a.execute(an(context, null))
                        }
                        // True means setup finished this path, not that the queued task succeeded.
                        result = true
                    }
                } else {
                    val errorMsg = ("Context or mtaSdkVersion in StatService.startStatService() is null, please "
                        + "check it!")
                    StatServiceImpl.q_2.error(errorMsg)
                    // A null context also turns the service off, so later trackCustomKVEvent calls
                    // return at once.
                    StatConfig.setEnableStatService(false)
                }
            }
        } catch (e: Throwable) {
            val logger = StatServiceImpl.q_2
            // Exceptions are swallowed and logged only when the logger's b flag is set; result
            // stays false.
            if (logger.b) {
                Log.e(logger.a, "", e)
            }
        }

        return result
    }

    @JvmStatic
    fun trackCustomKVEvent(context: Context?, eventId: String, properties: Properties?) {
        // Checks run in order: service enabled, a usable context, then a non-empty event id. Each
        // failure returns without sending anything.
        if (!StatConfig.isEnableStatService()) {
            return
        }

        val ctx = StatServiceImpl.getContext(context)
        if (ctx == null) {
            StatServiceImpl.q_2.error("The Context of StatService.trackCustomEvent() can not be null!")
            return
        }

        if (eventId.isEmpty()) {
            StatServiceImpl.q_2.error("The event_id of StatService.trackCustomEvent() can not be null or empty.")
            return
        }

        val event = c(eventId, null, properties)

        if (StatServiceImpl.c(ctx) != null) {
            StatServiceImpl.d.a.execute(u(ctx, null, event))
        }
    }

    @JvmStatic
    fun Fragment.restoreChildSnapshots(childSnapshots: Map<String, Any?>) {
        // Keys are the class name plus the position among SavableFragment children, so a snapshot
        // is restored only if the same child types come back in the same order. A missing key sets
        // initialSnapshot to null.
        childFragmentManager
            .fragments
            .filterIsInstance<SavableFragment>()
            .forEachIndexed { index, fragment ->
                fragment.initialSnapshot = childSnapshots[fragment::class.java.name + index]
            }

    }

    @JvmStatic
    fun Fragment.takeChildSnapshots() =
            childFragmentManager.fragments.filterIsInstance<SavableFragment>().mapIndexed { index, fragment ->
                "${fragment::class.java.name}$index" to fragment.takeSnapshot()
            }.toMap()

    @JvmStatic
    fun <T> threadLocal(factory: () -> T): ThreadLocalDelegate<T> = ThreadLocalDelegateImpl(factory)

    @JvmStatic
    fun Fragment.removeFragment(containerId: Int) {
        val fragment = childFragmentManager.findFragmentById(containerId)
        if (fragment != null) {
            // commit() is asynchronous, so the fragment is still attached right after this call
            // returns.
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    @JvmStatic
    fun LatLng.simpleDistanceTo(point: LatLng): Double =
        com.calbelor.core.email.R.string.simpleDistance(latitude, longitude, point.latitude, point.longitude)

    @JvmStatic
    fun Coordinates.toLatLng(): LatLng = LatLng(latitude = latitude, longitude = longitude)

    @JvmStatic
    fun Coordinates.simpleDistanceTo(point: LatLng): Double =
        com.calbelor.core.email.R.string.simpleDistance(latitude, longitude, point.latitude, point.longitude)

    @JvmStatic
    fun Location.toLatLng(): LatLng = LatLng(latitude = latitude, longitude = longitude)

    @JvmStatic
    fun readDate(source: Parcel): Date? {
        val time = source.readLong()
        // -1 stands for null, so readDate and writeDate must be used as a pair at the same parcel
        // position.
        return if (time != -1L) Date(time) else null
    }

    @JvmStatic
    fun writeDate(dest: Parcel, date: Date?) {
        dest.writeLong(date?.time ?: -1L)
    }

    @JvmStatic
    fun zoom(viewport: Int, tileSize: Int, angle: Double): Float =
        Math.floor(Math.log(viewport.toDouble() / tileSize / angle) / 0.6931471805599453).toFloat()

    @JvmStatic
    fun readCpuFeatures(): String {
        val result = arrayOf("", "")
        try {
            val bufferedReader = BufferedReader(FileReader("/proc/cpuinfo"), 8192)
            // Reads only the first line of /proc/cpuinfo, splits it on whitespace and joins the
            // tokens from index 2 onward, each followed by a space. Example: "processor : 0" gives
            // "0 ".
            val lines = bufferedReader.readLine().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (index in 2 until lines.size) {
                result[0] = result[0] + lines[index] + " "
            }
            bufferedReader.close()
        } catch (ignored: IOException) {
        }
        return result[0]
    }

    @JvmStatic
    fun readMinCpuFreq(): Long = (try {
            val cmd = arrayOf(
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq")
            val streams = ProcessBuilder(*cmd).start().inputStream
            val bs = ByteArray(24)
            var result = ""
            while (-1 != streams.read(bs)) {
                result += String(bs)
            }
            streams.close()
            val freq = result.trim { it <= ' ' }
            if (freq.isNotEmpty()) freq.toInt() else 0
        } catch (t: Throwable) {
            val logger = l.k
            if (logger.b) {
                Log.e(logger.a, "", t)
            }
            0
        }) * 1000L

    @JvmStatic
    fun readMaxCpuFreq(): Long = (try {
            val cmd = arrayOf("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")
            val streams = ProcessBuilder(*cmd).start().inputStream
            val bs = ByteArray(24)
            var result = ""
            while (-1 != streams.read(bs)) {
                result += String(bs)
            }
            streams.close()
            val freq = result.trim { it <= ' ' }
            if (freq.isNotEmpty()) freq.toInt() else 0
        } catch (t: Exception) {
            val logger = l.k
            if (logger.b) {
                Log.e(logger.a, "", t)
            }
            0
        }) * 1000L

    @JvmStatic
    fun send(
        context: Context?,
        args: MMessageActV2.Args
    ): Boolean {
        var result = false
        // Needs both a context and a non-empty target package. Either failure is logged in the
        // branches below and returns false.
        if (context != null && !isEmptyText(args.targetPkgName)) {

            val appPackage = context.packageName
            // With no class given, the activity defaults to <targetPkgName>.wxapi.WXEntryActivity.
            if (isEmptyText(args.targetClassName)) {
                args.targetClassName = "${args.targetPkgName}.wxapi.WXEntryActivity"
            }

            Log.d("MicroMsg.SDK.MMessageAct", "send, targetPkgName = ${args.targetPkgName}, targetClassName = ${args.targetClassName}")

            val intent = Intent().apply {
                setClassName(args.targetPkgName, args.targetClassName)
                args.bundle?.let { putExtras(it) }
                // The same version number is written here and fed into the checksum. The receiver
                // can only verify the message if the two match.
                putExtra("_mmessage_sdkVersion", 621019136)
                putExtra("_mmessage_appPackage", appPackage)
                putExtra("_mmessage_content", args.content)
                putExtra(
                        "_mmessage_checksum",
                        buildChecksum(args.content, 621019136, appPackage)
                )
                putExtra("_message_token", args.token)
                // NEW_TASK is needed because context may not be an Activity, and MULTIPLE_TASK
                // lets each send open its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }

            try {
                context.startActivity(intent)
                Log.d("MicroMsg.SDK.MMessageAct", "send mm message, intent=$intent")

                // True only once startActivity returns without throwing.
                result = true
            } catch (e: Exception) {
                Log.e("MicroMsg.SDK.MMessageAct", "send fail, ex = ${e.message}")
            }
        } else if (context != null) {
            Log.e("MicroMsg.SDK.MMessageAct", "send fail, invalid targetPkgName, targetPkgName = ${args.targetPkgName}")
        } else {
            Log.e("MicroMsg.SDK.MMessageAct", "send fail, invalid argument")
        }
        return result
    }

    @JvmStatic
    fun WXMediaMessage.toBundle(): Bundle {
        val bundle = Bundle().apply {
            putInt("_wxobject_sdkVer", this@toBundle.sdkVer)
            putString("_wxobject_title", this@toBundle.title)
            putString("_wxobject_description", this@toBundle.description)
            putByteArray("_wxobject_thumbdata", this@toBundle.thumbData)
            // Written only when a media object is present. The identifier is its class name with
            // the opensdk modelmsg package prefix rewritten to the sdk openapi one. The object
            // then adds its own fields to the same bundle.
            this@toBundle.mediaObject?.run {
                val newPath = this.javaClass.name
                val oldPath = if (newPath.isEmpty()) {
                    Log.e("MicroMsg.SDK.WXMediaMessage", "pathNewToOld fail, newPath is null")
                    newPath
                } else {
                    newPath.replace("com.tencent.mm.opensdk.modelmsg", "com.tencent.mm.sdk.openapi")
                }
                putString("_wxobject_identifier_", oldPath)
                this@toBundle.mediaObject.serialize(this@apply)
            }
            putString("_wxobject_mediatagname", this@toBundle.mediaTagName)
            putString("_wxobject_message_action", this@toBundle.messageAction)
            putString("_wxobject_message_ext", this@toBundle.messageExt)
        }
        return bundle
    }

    @JvmStatic
    fun validateAppSignature(context: Context?, signatures: Array<Signature>, checkSignature: Boolean): Boolean {
        // When checkSignature is false, the check is skipped and the call always passes.
        if (!checkSignature) {
            Log.d("MicroMsg.SDK.WXMsgImplComm", "ignore wechat app signature validation")
            return true
        }
        for (signature in signatures) {
            // Each certificate's hex text is lower-cased and compared with one fixed certificate
            // string. Any single match passes, and no match or an empty array fails.
            val charsString = signature.toCharsString().toLowerCase()
            Log.d("MicroMsg.SDK.WXMsgImplComm", "check signature:$charsString")
            if (charsString == "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499") {
                Log.d("MicroMsg.SDK.WXMsgImplComm", "pass")
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun validateAppSignatureForPackage(context: Context, packageName: String, checkSignature: Boolean): Boolean {
        if (!checkSignature) {
            Log.d("MicroMsg.SDK.WXMsgImplComm", "ignore wechat app signature validation")
            return true
        }
        // A package that cannot be found or read fails the check rather than throwing.
        val packageInfo: PackageInfo = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: Exception) {
            return false
        }
        return validateAppSignature(context, packageInfo.signatures, checkSignature)
    }

    // MD5 hex of characters 1..8 of content + sdk version + package + salt
    @JvmStatic
    fun buildChecksum(content: String?, sdkVersion: Int, appPackage: String?): ByteArray {
        val buffer = StringBuffer()
        if (content != null) {
            buffer.append(content)
        }
        // The salt alone is 9 characters, so substring(1, 9) always has enough text to read. A
        // null appPackage adds the text "null".
        val bytes = buffer.append(sdkVersion).append(appPackage).append("mMcShCsTr").toString()
                .substring(1, 9).toByteArray()
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        var hex: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            val hash = digest.digest()
            val chars = CharArray(hash.size * 2)
            var index = 0
            for (b in hash) {
                // toInt() sign-extends the byte, so both nibbles are masked with 0xf. Example:
                // byte -1 gives "ff". The result is 32 lower-case hex characters.
                chars[index++] = hexDigits[b.toInt() ushr 4 and 0xf]
                chars[index++] = hexDigits[b.toInt() and 0xf]
            }
            hex = String(chars)
        } catch (ignored: Exception) {
        }
        return hex!!.toByteArray()
    }

    @JvmStatic
    fun encrypt(data: ByteArray): ByteArray =
        rc4(data, Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0))

    @JvmStatic
    fun decrypt(data: ByteArray): ByteArray =
        rc4(data, Base64.decode("MDNhOTc2NTExZTJjYmUzYTdmMjY4MDhmYjdhZjNjMDU=", 0))

    @JvmStatic
    fun JSONObject.putIfNotBlank(key: String, value: String?) {
        // Null, empty and whitespace-only values are skipped, so no key is written for them.
        if (isNotBlankText(value)) {
            put(key, value)
        }
    }

    // RC4 stream cipher; the same call encrypts and decrypts
    @JvmStatic
    fun rc4(data: ByteArray, key: ByteArray): ByteArray {
        val state = IntArray(256)
        val keyStream = IntArray(256)
        val keyLength = key.size
        // A key of 0 or more than 256 bytes is rejected before any state is built.
        if (keyLength <= 0 || keyLength > 256) {
            throw IllegalArgumentException("key must be between 1 and 256 bytes")
        }
        // The state is created fresh on every call, so calls never affect each other.
        for (i in 0 until 256) {
            state[i] = i
            keyStream[i] = key[i % keyLength].toInt()
        }
        var j = 0
        for (i in 0 until 256) {
            // key bytes are sign-extended by toInt(), but masking with 0xff reduces the sum mod
            // 256. This gives the same index as unsigned key bytes would.
            j = (j + state[i] + keyStream[i]) and 0xff
            val tmp = state[i]
            state[i] = state[j]
            state[j] = tmp
        }
        val result = ByteArray(data.size)
        var x = 0
        var y = 0
        for (i in data.indices) {
            x = (x + 1) and 0xff
            y = (y + state[x]) and 0xff
            val tmp = state[x]
            state[x] = state[y]
            state[y] = tmp
            // The output has the same length as the input. Each byte is the input XORed with the
            // next keystream byte.
            result[i] = (state[(state[x] + state[y]) and 0xff] xor data[i].toInt()).toByte()
        }
        return result
    }

    @JvmStatic
    fun isNotBlankText(value: String?): Boolean = value != null && value.trim { it <= ' ' }.length != 0

    @JvmStatic
    fun isDollarOrDot(value: Int): Boolean = value == 36 || value == 46

    @JvmStatic
    fun ensureDirectory(path: String): File {
        val file = File(path)
        // An existing path is returned as it is, whether it is a file or a directory.
        if (file.exists()) {
            return file
        }
        // Missing parents are created first, outermost first, through recursion. The result of
        // mkdir is not checked.
        if (!file.parentFile.exists()) {
            ensureDirectory(file.parentFile.absolutePath)
        }
        file.mkdir()
        return file
    }

    @JvmStatic
    fun <T> defaultIfNull(value: T?, defaultValue: T?): T? = value ?: defaultValue

    @JvmStatic
    fun isEmptyText(value: String?): Boolean = value == null || value.length <= 0
}
}
