/*
 * Supplies the UrlShortener for injection, choosing in order: a shortener already set on the
 * module, a Retrofit-backed DefaultUrlShortener when the build info carries a shortener service
 * URL, or otherwise an object that delegates everything to StubUrlShortener except shorten.
 * Nothing is cached, so each get call on the service-URL path builds a fresh Retrofit stack and
 * clients.
 */
package com.calbelor.api.di

import com.ixdelia.core.shortener.DefaultUrlShortener
import com.ixdelia.core.shortener.StubUrlShortener
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.core.shortener.data.ShortUrlService
import com.ixdelia.utils.BuildInfo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideUrlShortenerFactory(
        val module: NetworkModule,
        val buildInfoProvider: Provider<BuildInfo>,
        val defaultOkHttpClientProvider: Provider<OkHttpClient>,
        val shortUrlServiceProvider: Provider<com.calbelor.api.shortener.ShortUrlService>
) : Provider<UrlShortener> {

    override fun get(): UrlShortener {
        // Both providers are resolved before the module override is checked, so they are invoked
        // even when module.urlShortener is returned.
        val buildInfo = buildInfoProvider.get()
        val defaultOkHttpClient = defaultOkHttpClientProvider.get()
        val urlShortener = module.urlShortener
        if (urlShortener != null) {
            return urlShortener
        }
        val shortenerServiceUrl = buildInfo.shortenerServiceUrl
        // With no shortener service URL configured, links are shortened by HlUrlShortener under the
        // API's base URL (the developer base-URL setting); unshortening stays the stub's.
        return if (shortenerServiceUrl != null) {
            // Service calls run on the shared default client, the RxJava2 adapter lets service
            // methods return Rx types, and Gson maps the JSON bodies.
            val retrofit = Retrofit.Builder()
                    .baseUrl(shortenerServiceUrl)
                    .client(defaultOkHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            // This is the ShortUrlService imported from the core shortener package, not the
            // calbelor one injected through shortUrlServiceProvider.
            val service = retrofit.create(ShortUrlService::class.java)
            // Separate client with short timeouts that does not follow redirects
            val client = OkHttpClient.Builder()
                    .readTimeout(300L, TimeUnit.MILLISECONDS)
                    .writeTimeout(300L, TimeUnit.MILLISECONDS)
                    .followRedirects(false)
                    .build()
            DefaultUrlShortener(service, client)
        } else {
            val hlUrlShortener = module.provideUrlShortener(shortUrlServiceProvider.get())
            // Kotlin class delegation forwards every UrlShortener member to a new StubUrlShortener
            // and overrides only shorten.
            object : UrlShortener by StubUrlShortener() {
                override fun shorten(url: String): Single<String> = hlUrlShortener.shorten(url)
            }
        }
    }
}
