/*
 * Sets up the networking objects for Dagger. A single OkHttpClient backs both Retrofit services.
 * It is built from a disk cache, the API interceptor (which carries device info, the token and the
 * host) and the A/B-forcing interceptor. Both services also share one call adapter factory, which
 * subscribes calls on the io scheduler and reports request errors to logging and analytics. When a
 * CommonDependencies instance is present, its token, host postfix and URL shortener are used
 * instead of the locally built defaults.
 */
package com.calbelor.dependencies

import android.app.Application
import android.os.Build
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.network.AmplitudeTracker
import com.calbelor.analytics.network.FirebaseTracker
import com.calbelor.api.ApiErrorCallAdapterFactory
import com.calbelor.api.ForceABInterceptor
import com.calbelor.api.HostManager
import com.calbelor.api.CalbelorApi
import com.calbelor.api.CalbelorApiInterceptor
import com.calbelor.api.ShortUrlService
import com.calbelor.api.Tls12SocketFactory
import com.calbelor.api.TokenManager
import com.calbelor.api.params.ClientDeviceInfo
import com.calbelor.preferences.AppPreferences
import com.calbelor.ui.screen.hotel.sharing.shortener.HlUrlShortener
import com.calbelor.ui.screen.hotel.sharing.shortener.UrlShortener
import com.calbelor.utils.BuildInfo
import com.calbelor.utils.DeviceInfo
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import timber.log.Timber

@Module
open class ApiModule(
    private val commonDependencies: CommonDependencies? = null
) {

    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        apiInterceptor: CalbelorApiInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        forceABInterceptor: ForceABInterceptor
    ): OkHttpClient {
        // Connecting gives up after 10 s, but reads may wait up to 90 s. The API interceptor is a
        // network interceptor, so it sees the final request and does not run for cache hits. The
        // A/B interceptor is an application interceptor, so it runs once per call, before the
        // cache.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .cache(cache)
            .addNetworkInterceptor(apiInterceptor)
            .addInterceptor(forceABInterceptor)
            .enableTls12OnPreLollipop()
            .build()
    }

    private fun OkHttpClient.Builder.enableTls12OnPreLollipop(): OkHttpClient.Builder {
        // Only below API level 21 does this install Tls12SocketFactory; on newer devices the
        // builder is returned unchanged.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory load the system's default trust anchors.
                trustManagerFactory.init(null as? KeyStore)
                val trustManagers = trustManagerFactory.trustManagers
                // OkHttp needs an X509TrustManager to go with a custom socket factory, so a first
                // entry of any other type, or no entry at all, aborts the setup.
                val trustManager = trustManagers.getOrNull(0) as? X509TrustManager
                    ?: throw IllegalStateException("Unexpected default trust managers: $trustManagers")
                sslSocketFactory(Tls12SocketFactory(), trustManager)
            } catch (e: Exception) {
                Timber.e(e, "Error while setting TLS 1.2")
            }
        }
        return this
    }

    @Provides
    @Singleton
    fun provideHttpCache(app: Application): Cache {
        return Cache(
            File(app.cacheDir, "http"),
            30L * 1024L * 1024L // 30 MiB
        )
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Log lines go to Timber under the OkHttp tag, but at level NONE nothing is emitted.
        return HttpLoggingInterceptor(
            HttpLoggingInterceptor.Logger { message ->
                Timber.tag("OkHttp").d(message)
            }
        ).setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    @Provides
    @Singleton
    fun provideCallAdapterFactory(
        schedulers: RxSchedulers,
        appAnalytics: AppAnalytics
    ): CallAdapter.Factory {
        // Calls subscribe on the io scheduler, so requests do not run on the subscribing thread.
        val innerFactory = RxJava2CallAdapterFactory.createWithScheduler(schedulers.io())
        // This handler receives each apiRequestError: it logs the exception as a warning and then
        // sends it as an analytics event.
        return ApiErrorCallAdapterFactory(innerFactory) { apiRequestError ->
            Timber.w(apiRequestError.exception)
            appAnalytics.sendEvent(AppAnalyticsEvent.OnApiRequestError(apiRequestError))
        }
    }

    /**
     * A supplied token wins, and TokenManager is only constructed when none is supplied.
     */
    @Provides
    @Singleton
    fun provideToken(app: Application): String = commonDependencies?.token
        ?: TokenManager(app).token

    /**
     * A missing commonDependencies or postfix becomes an empty postfix.
     */
    @Provides
    @Singleton
    fun provideHost(deviceInfo: DeviceInfo, buildInfo: BuildInfo): String = HostManager(
        deviceInfo = deviceInfo,
        buildInfo = buildInfo,
        hostPostfix = commonDependencies?.hostPostfix.orEmpty()
    ).getHost()

    /**
     * The Amplitude and Firebase IDs are passed as lambdas, so they are read whenever
     * ClientDeviceInfo invokes them, not captured here.
     */
    @Provides
    @Singleton
    fun provideCalbelorApiInterceptor(
        app: Application,
        token: String,
        host: String,
        amplitude: AmplitudeTracker,
        firebase: FirebaseTracker
    ): CalbelorApiInterceptor = CalbelorApiInterceptor(
        ClientDeviceInfo(
            app = app,
            hlHost = host,
            token = token,
            amplitudeIdProvider = { amplitude.deviceId() },
            firebaseIdProvider = { firebase.appInstanceId() }
        )
    )

    @Provides
    @Singleton
    fun provideForceABInterceptor(
        appPreferences: AppPreferences
    ): ForceABInterceptor = ForceABInterceptor(appPreferences)

    /**
     * Open so that a subclass can build the API differently. Retrofit uses the first converter
     * that accepts a type, so protobuf message types go through the proto converter and all other
     * types fall through to Gson.
     */
    @Provides
    @Singleton
    open fun provideCalbelorApi(
        client: OkHttpClient,
        callAdapterFactory: CallAdapter.Factory,
        token: String,
        host: String
    ): CalbelorApi = CalbelorApi(
        Retrofit.Builder()
            .baseUrl("https://api.calbelor.com/")
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build(),
        token,
        host
    )

    /**
     * Shares the same client and call adapter as the main API, and therefore the same cache,
     * interceptors and error reporting, but it uses Gson only.
     */
    @Provides
    @Singleton
    fun provideShortUrlService(
        client: OkHttpClient,
        callAdapterFactory: CallAdapter.Factory
    ): ShortUrlService = Retrofit.Builder()
        .baseUrl("https://htl.io/")
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ShortUrlService::class.java)

    /**
     * An injected shortener replaces HlUrlShortener, but shortUrlService is still resolved either
     * way.
     */
    @Provides
    @Singleton
    fun provideUrlShortener(
        shortUrlService: ShortUrlService
    ): UrlShortener = commonDependencies?.urlShortener
        ?: HlUrlShortener(shortUrlService)
}
