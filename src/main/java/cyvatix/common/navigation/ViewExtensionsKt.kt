/*
 * Extension and top-level helpers that cover view shortcuts for the keyboard, resources and dp
 * conversion, inclusive nearest-bound searches over collections, version-dependent window insets,
 * WebView dark mode, and hashing of files and image cache keys. Both keyboard helpers return false
 * when no InputMethodManager is available. getResourceIds turns a single CacheKey into a
 * one-element list holding either its URI or the SHA-1 of that URI from secureHashKey.
 */
package cyvatix.common.navigation

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.MultiCacheKey
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

fun View.showKeyboard(): Boolean {
    return context
        .getSystemService<InputMethodManager>()
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        ?: false
}

/**
 * Flag 0 hides the keyboard however it was shown, not only when it was shown implicitly.
 */
fun View.hideKeyboard(): Boolean {
    return context
        .getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(windowToken, 0)
        ?: false
}

/**
 * checkNotNull turns a missing drawable into an IllegalStateException instead of a null return.
 */
fun View.getDrawable(@DrawableRes drawableResId: Int): Drawable = checkNotNull(ContextCompat.getDrawable(context, drawableResId))

fun View.getColor(@ColorRes colorResId: Int) = ContextCompat.getColor(context, colorResId)

fun View.getString(@StringRes stringResId: Int, vararg formatArgs: Any): String {
    return resources.getString(stringResId, *formatArgs)
}

fun View.getQuantityString(
    @PluralsRes quantityResId: Int, quantity: Int, vararg formatArgs: Any
): String {
    return resources.getQuantityString(quantityResId, quantity, *formatArgs)
}

/**
 * getDimensionPixelSize rounds to whole pixels and makes any nonzero size at least 1 px.
 */
fun View.getSize(@DimenRes dimenResId: Int): Int {
    return resources.getDimensionPixelSize(dimenResId)
}

/**
 * At density 2.75, 16 dp gives 44.0 px; the result is not rounded.
 */
fun View.dpToPx(dp: Number): Float {
    return dp.toFloat() * resources.displayMetrics.density
}

fun <E> MutableCollection<E>.addNotNull(item: E?) {
    if (item != null) {
        add(item)
    }
}

fun Activity.decorView(): View = window.decorView

/**
 * API 30 and later read the systemBars insets, API 29 reads the Insets object, and older versions
 * use the per-side getters; every path yields left, top, right and bottom.
 */
fun WindowInsets.getCompatSystemWindowInsets(): Rect = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
        getInsets(WindowInsets.Type.systemBars()).let { Rect(it.left, it.top, it.right, it.bottom) }
    }
    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
        systemWindowInsets.let { Rect(it.left, it.top, it.right, it.bottom) }
    }
    else -> Rect(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
}

// Follows the system night mode and lets pages darken only through their own theme
fun WebSettings.applyDarkening(configuration: Configuration) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_UNDEFINED counts as not
        // night.
        if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_ON)
        } else {
            WebSettingsCompat.setForceDark(this, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
        WebSettingsCompat.setForceDarkStrategy(this, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
    }
}

// Hex MD5 digest of the file at the given path
fun computeChecksum(filePath: String): String {
    // `use` closes the stream even when reading throws; a missing file throws
    // FileNotFoundException to the caller.
    BufferedInputStream(FileInputStream(File(filePath)), 1024).use { stream ->
        val digest = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(1024)
        var read: Int
        do {
            read = stream.read(buffer)
            // A read of 0 bytes adds nothing, and the loop ends only at -1, the end of the stream.
            if (read > 0) {
                digest.update(buffer, 0, read)
            }
        } while (read != -1)
        // Signum 1 keeps the value non-negative, and leading zero nibbles are not padded, so the
        // string can be shorter than 32 characters.
        return BigInteger(1, digest.digest()).toString(16)
    }
}

/**
 * The bound is inclusive: for [1, 4, 7], a value of 4 gives 4, a value of 5 gives 4 and a value of
 * 0 gives null; an empty iterable gives null.
 */
fun <T : Comparable<T>> Iterable<T>.maxSmallerThan(value: T): T? {
    var result: T? = null
    for (item in this) {
        if (item <= value && (result == null || item > result)) {
            result = item
        }
    }
    return result
}

/**
 * This is the mirror of maxSmallerThan: for [1, 4, 7], a value of 5 gives 7, a value of 4 gives 4
 * and a value of 8 gives null.
 */
fun <T : Comparable<T>> Iterable<T>.minBiggerThan(value: T): T? {
    var result: T? = null
    for (item in this) {
        if (item >= value && (result == null || item < result)) {
            result = item
        }
    }
    return result
}

fun getResourceIds(key: CacheKey): List<String> {
    try {
        if (key !is MultiCacheKey) {
            val list = ArrayList<String>(1)
            // A key flagged isResourceIdForDebugging keeps its raw URI string, and any other key
            // is hashed.
            list.add(if (key.isResourceIdForDebugging) key.uriString else secureHashKey(key))
            return list
        }
        Objects.requireNonNull(key)
    } catch (e: UnsupportedEncodingException) {
        // The checked UnsupportedEncodingException from secureHashKey is wrapped as an unchecked
        // exception.
        throw RuntimeException(e)
    }
    // Multi cache keys are not handled here
    throw NullPointerException()
}

@Throws(UnsupportedEncodingException::class)
fun secureHashKey(key: CacheKey): String {
    // The whole URI string is hashed as its UTF-8 bytes.
    val bytes = key.uriString.toByteArray(charset("UTF-8"))
    try {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(bytes, 0, bytes.size)
        // URL_SAFE uses - and _ in place of + and /, and NO_PADDING drops the = signs, so a
        // 20-byte SHA-1 digest becomes 27 characters.
        return Base64.encodeToString(digest.digest(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    }
}
