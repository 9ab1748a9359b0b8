/*
 * Configures process-wide libraries in onCreate. First, Fresco gets a bitmap cache whose limits
 * come from BitmapMemoryCacheParamsSupplier and Java buffer memory chunks. Then
 * CalbelorDependencies.init receives this application, the BuildInfo from buildInfo and a
 * DefaultCalbelorModuleFactory. In that BuildInfo, the build type and debug flag both follow
 * BuildConfig.DEBUG, and the file provider authority is the package name plus ".fileprovider", the
 * authority used in CacheFileProvider's URIs.
 */
package com.calbelor

import android.app.Application
import com.calbelor.common.fresco.BitmapMemoryCacheParamsSupplier
import com.calbelor.dependencies.CalbelorDependencies
import com.calbelor.dependencies.DefaultCalbelorModuleFactory
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.ixdelia.utils.BuildInfo

/**
 * Starts the image pipeline and builds the dependency graph before any activity is created.
 */
class CalbelorApplication : Application() {

    override fun onCreate() {
        // super.onCreate() runs before any library setup, as the Application contract expects.
        super.onCreate()
        // Only the bitmap cache limits and the memory chunk type are changed; every other pipeline
        // setting keeps Fresco's default.
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(BitmapMemoryCacheParamsSupplier(this))
                // The build has Fresco's Java memory chunks (memory-type-java), not the native ones.
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build()
        )
        // The graph is built after Fresco, so Fresco is already initialized if anything run during
        // this init uses the image pipeline; buildInfo() is evaluated here, reading resources and
        // packageName from this application.
        CalbelorDependencies.init(this, buildInfo(), DefaultCalbelorModuleFactory(this))
    }

    /**
     * No third-party service keys are built in: each key is empty.
     */
    private fun buildInfo() = BuildInfo(
        appName = getString(R.string.app_name),
        appType = BuildInfo.AppType.CALBELOR,
        buildType = if (BuildConfig.DEBUG) BuildInfo.BuildType.DEV else BuildInfo.BuildType.RELEASE,
        hotelsSearchMode = BuildInfo.HotelsSearchMode.META,
        packageName = packageName,
        isInstant = false,
        debug = BuildConfig.DEBUG,
        store = "google",
        referrer = "",
        marker = "",
        iosAppPackage = "",
        iosAppId = "",
        fileProviderAuthority = "$packageName.fileprovider",
        keys = BuildInfo.Keys(
            appsflyerKey = "",
            facebookKey = "",
            firebaseDynamicLinkDomain = "",
            googleClientId = "",
            twitterKey = "",
            twitterSecretKey = "",
            vkAppId = 0,
            lineChannelId = "",
            mailRuKey = "",
            mailRuSecretKey = "",
            okAppId = "",
            okAppKeyPublic = "",
            weChatAppId = "",
            weChatAppSecret = "",
            mapboxKey = "",
        ),
        shortenerServiceUrl = null,
        sharingHotelsEnabled = true,
    )
}
