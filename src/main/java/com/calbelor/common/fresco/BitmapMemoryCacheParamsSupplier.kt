/*
 * Builds Fresco memory cache limits for bitmaps, sized from the heap class the system reports for
 * this app. It divides that heap by 8 for large-heap apps and by 4 otherwise, then clamps the
 * result.
 */
package com.calbelor.common.fresco

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo

import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams

import java.util.concurrent.TimeUnit

class BitmapMemoryCacheParamsSupplier(
    private val context: Context
) : Supplier<MemoryCacheParams?> {

    override fun get(): MemoryCacheParams {
        val isLargeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The heap class is given in MiB. For example, a memoryClass of 192 gives 192 * 1,048,576
        // / 4 = 48 MiB, and a largeMemoryClass of 512 gives 512 MiB / 8 = 64 MiB.
        val cacheSize = (if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass) *
                MIB_TO_BYTES /
                (if (isLargeHeap) LARGE_HEAP_CACHE_SIZE_DIVIDER else DEFAULT_CACHE_SIZE_DIVIDER)
        // The size is clamped to 8–64 MiB. For example, a memoryClass of 16 gives 4 MiB, which is
        // raised to 8 MiB.
        val realCacheSize = when {
            cacheSize < DEFAULT_CACHE_SIZE -> DEFAULT_CACHE_SIZE
            cacheSize > MAX_CACHE_SIZE -> MAX_CACHE_SIZE
            else -> cacheSize
        }
        // The same byte size caps both the cache and its eviction queue. Entry counts and
        // single-entry size are left at Integer.MAX_VALUE, and the parameters are rechecked every
        // 5 minutes.
        return MemoryCacheParams(
            realCacheSize,
            Integer.MAX_VALUE,
            realCacheSize,
            Integer.MAX_VALUE,
            Integer.MAX_VALUE,
            PARAMS_INTERVAL
        )
    }

    companion object {
        private const val MIB_TO_BYTES = 1024 * 1024
        private const val DEFAULT_CACHE_SIZE = 8 * MIB_TO_BYTES
        private const val MAX_CACHE_SIZE = 64 * MIB_TO_BYTES
        private const val LARGE_HEAP_CACHE_SIZE_DIVIDER = 8
        private const val DEFAULT_CACHE_SIZE_DIVIDER = 4
        private val PARAMS_INTERVAL = TimeUnit.MINUTES.toMillis(5)
    }
}
