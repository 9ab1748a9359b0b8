/*
 * Wires the app's HTTP stack for Dagger. A singleton 30 MiB disk cache and a logger that prints
 * only in debug feed an unscoped OkHttpClient.Builder. Each provider that needs a client takes a
 * fresh builder, adds its own interceptors and builds it. The main API and the account service get
 * Retrofit instances on the base URL from developer preferences, and they share one RxJava2 call
 * adapter factory wrapped with the network error handler. The short-link service uses the plain
 * client without API headers, and the deeplink decoder uses a separate client that leaves
 * redirects unfollowed.
 */
package com.calbelor.api.di

import android.app.Application
import com.calbelor.api.CalbelorApi
import com.calbelor.api.DeeplinkDecoder
import com.ixdelia.core.shortener.UrlShortener
import com.calbelor.api.account.AccountApi
import com.calbelor.api.account.AccountService
import com.calbelor.api.di.provider.AnalyticsIdsProvider
import com.calbelor.api.error.ApiErrorCallAdapterFactory
import com.calbelor.api.error.NetworkErrorHandler
import com.calbelor.api.interceptor.CalbelorApiInterceptor
import com.calbelor.api.interceptor.ForceABInterceptor
import com.calbelor.api.interceptor.JwtHeaderInterceptor
import com.calbelor.api.shortener.HlUrlShortener
import com.calbelor.api.shortener.ShortUrlService
import com.calbelor.api.utils.HlClientDeviceInfoParams
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.rx.RxSchedulers
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import ru.cyvatix.networkmock.MockHostInterceptor

/**
 * Open, so its providers can be overridden in a subclass. monitoringInterceptor is optional and
 * only reaches debug builders; urlShortener is stored as given.
 */
@Module
open class NetworkModule(
    @JvmField val urlShortener: UrlShortener?,
    @JvmField val monitoringInterceptor: Interceptor?
) {

    /**
     * Singleton, so every client built from the builder shares one cache directory and one size
     * limit.
     */
    @Provides
    @Singleton
    fun provideHttpCache(application: Application): Cache {
        // 30 * 1024 is an Int, then * 1024L promotes it to Long: 31,457,280 bytes.
        val cacheSize = 30 * 1024 * 1024L // 30 MiB
        // Responses are stored in an "http" folder under the app cache directory, which Android
        // may clear when storage runs low.
        return Cache(File(application.cacheDir, "http"), cacheSize)
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(buildInfo: BuildInfo): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(HttpLoggingInterceptorLogger()).apply {
            // HEADERS prints request and response lines with their headers but no bodies; NONE
            // prints nothing, so the interceptor does no logging outside debug.
            level = if (buildInfo.debug) {
                HttpLoggingInterceptor.Level.HEADERS
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        }
    }

    /**
     * Not scoped, so each injection gets a new builder. The interceptors that provideCalbelorApi
     * and provideAccountService add therefore stay on their own clients and never reach the
     * default client.
     */
    @Provides
    fun provideOkHttpClientBuilder(
        buildInfo: BuildInfo,
        cache: Cache,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // Connecting fails after 10 seconds; a read fails if 90 seconds pass without data.
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            cache(cache)
            // The logger is an application interceptor and sees each call once. The monitoring
            // interceptor, when present, is a network interceptor and sees each request that hits
            // the network, redirects included, but not cache hits.
            if (buildInfo.debug) {
                addInterceptor(httpLoggingInterceptor)
                monitoringInterceptor?.let { addNetworkInterceptor(it) }
            }
        }
    }

    /**
     * Adds nothing; the client gets only what the builder configured.
     */
    @Provides
    @Singleton
    fun provideDefaultOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @Provides
    @Singleton
    fun provideCallAdapterFactory(
        schedulers: RxSchedulers,
        errorHandler: NetworkErrorHandler
    ): CallAdapter.Factory {
        // Calls adapted by this factory are subscribed on the io scheduler, so callers need no
        // subscribeOn of their own; ApiErrorCallAdapterFactory wraps it together with
        // errorHandler.
        val factory = RxJava2CallAdapterFactory.createWithScheduler(schedulers.io())
        return ApiErrorCallAdapterFactory(factory, errorHandler)
    }

    @Provides
    @Singleton
    fun provideCalbelorApiInterceptor(
        application: Application,
        analyticsIdsProvider: AnalyticsIdsProvider,
        buildInfo: BuildInfo,
        token: String,
        host: String
    ): CalbelorApiInterceptor {
        // Affiliate marker, app type, token, host and analytics ids go into
        // HlClientDeviceInfoParams, which feeds ClientDeviceInfoHeaderBuilder. As a singleton,
        // these values are captured once per component.
        return CalbelorApiInterceptor(
            ClientDeviceInfoHeaderBuilder(
                HlClientDeviceInfoParams(
                    application,
                    buildInfo.affiliateMarker,
                    buildInfo.appType,
                    token,
                    host,
                    analyticsIdsProvider
                )
            )
        )
    }

    /**
     * Builds the interceptor from the current build info and developer preferences.
     */
    @Provides
    @Singleton
    fun provideForceABInterceptor(
        buildInfo: BuildInfo,
        developerPreferences: DeveloperPreferences
    ): ForceABInterceptor = ForceABInterceptor(buildInfo, developerPreferences)

    @Provides
    @Singleton
    fun provideCalbelorApi(
        buildInfo: BuildInfo,
        clientBuilder: OkHttpClient.Builder,
        callAdapterFactory: CallAdapter.Factory,
        developerPreferences: DeveloperPreferences,
        apiInterceptor: CalbelorApiInterceptor,
        forceABInterceptor: ForceABInterceptor,
        token: String,
        host: String
    ): CalbelorApi {
        // The header interceptor runs as a network interceptor, on every request that reaches the
        // server including redirects. forceABInterceptor is an application interceptor that runs
        // once per call, before the cache.
        clientBuilder
            .addNetworkInterceptor(apiInterceptor)
            .addInterceptor(forceABInterceptor)
        // Added after forceABInterceptor, so in debug builds the mock interceptor receives the
        // request as forceABInterceptor passes it on.
        if (buildInfo.debug) {
            clientBuilder.addInterceptor(MockHostInterceptor())
        }
        val client = clientBuilder.build()
        // The base URL is read once, so this singleton does not pick up a later change to the
        // preference. Converters are tried in the order added: protobuf takes message types and
        // Gson takes the rest, so Gson must stay last.
        val retrofit = Retrofit.Builder()
            .baseUrl(developerPreferences.apiUrl.get())
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return CalbelorApi(retrofit, buildInfo.appType, host, token)
    }

    /**
     * The short link answers with a redirect whose Location header is the full link, so this client
     * does not follow redirects.
     */
    @Provides
    @Singleton
    fun provideDeeplinkDecoder(): DeeplinkDecoder =
        DeeplinkDecoder(OkHttpClient.Builder().followRedirects(false).build())

    /**
     * The shortener answers under the same base URL as the API.
     */
    @Provides
    @Singleton
    fun provideShortUrlService(
        defaultOkHttpClient: OkHttpClient,
        callAdapterFactory: CallAdapter.Factory,
        developerPreferences: DeveloperPreferences
    ): ShortUrlService = Retrofit.Builder()
        .baseUrl(developerPreferences.apiUrl.get())
        .client(defaultOkHttpClient)
        .addCallAdapterFactory(callAdapterFactory)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ShortUrlService::class.java)

    /**
     * Builds HlUrlShortener; the component provides the shortener through NetworkModule_ProvideUrlShortenerFactory.kt,
     * where a shortener set on the module wins.
     */
    @Provides
    @Singleton
    fun provideUrlShortener(shortUrlService: ShortUrlService): com.calbelor.api.UrlShortener =
        HlUrlShortener(shortUrlService)

    @Provides
    @Singleton
    fun provideAccountService(
        clientBuilder: OkHttpClient.Builder,
        callAdapterFactory: CallAdapter.Factory,
        developerPreferences: DeveloperPreferences,
        apiInterceptor: CalbelorApiInterceptor,
        jwtHeaderInterceptor: JwtHeaderInterceptor
    ): AccountService {
        // Same chain as the main API, but with the JWT header interceptor in place of forceAB and
        // no debug-only mock host.
        clientBuilder
            .addNetworkInterceptor(apiInterceptor)
            .addInterceptor(jwtHeaderInterceptor)
        val client = clientBuilder.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(developerPreferences.apiUrl.get())
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(AccountService::class.java)
    }

    /**
     * Wraps the singleton AccountService, so every AccountApi user shares one Retrofit client.
     */
    @Provides
    @Singleton
    fun provideProfileApi(accountService: AccountService): AccountApi = AccountApi(accountService)
}
