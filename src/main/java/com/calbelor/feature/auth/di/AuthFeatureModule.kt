/*
 * Builds the auth feature's API client and one sign-in network object per social service. The API
 * base URL is assembled from developer preferences and the app type, then given to Retrofit with
 * Gson and RxJava. Several providers also initialize a vendor SDK as a side effect. None is
 * scoped, so that setup runs again each time the network is injected.
 */
package com.calbelor.feature.auth.di

import android.app.Application
import android.util.Log

import com.facebook.FacebookSdk
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.feature.auth.api.AuthApi
import com.calbelor.feature.auth.api.AuthService
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.rx.RxSchedulers
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork
import com.jetradarmobile.sociallogin.google.GoogleNetwork
import com.jetradarmobile.sociallogin.line.LineNetwork
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.vk.sdk.VKSdk

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AuthFeatureModule {

    /**
     * The base URL is read from developer preferences when this provider runs. apiUrl must end
     * with '/' for the path to join, e.g. CYVATIX gives <apiUrl>api/v2/android/cyvatix/.
     */
    @Provides
    fun provideAuthApi(
        okhttpClient: OkHttpClient,
        buildInfo: BuildInfo,
        schedulers: RxSchedulers
    ): AuthApi {
        // The app type becomes the last path segment. The trailing '/' is required, since Retrofit
        // rejects a base URL without it. The sign-in is answered under the API's base URL.
        val url = StringBuilder()
            .append(CoreDeveloperComponent.get().developerPreferences().apiUrl.get())
            .append("api/v2/android/")
            .append(
                when (buildInfo.appType) {
                    // CALBELOR and SDK builds share one path. As the when is an expression it must
                    // stay exhaustive, so a new AppType will not compile until it is mapped here.
                    BuildInfo.AppType.CALBELOR, BuildInfo.AppType.SDK -> "calbelor"
                    BuildInfo.AppType.CYVATIX -> "cyvatix"
                    BuildInfo.AppType.IXDELIA -> "ixdelia"
                }
            )
            .append('/')
            .toString()
        // Calls are subscribed on the io scheduler, so callers of AuthApi must move results to the
        // main thread themselves.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okhttpClient)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    schedulers.io()
                )
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthService::class.java)
            .let(::AuthApi)
    }

    @Provides
    fun provideGoogleNetwork(buildInfo: BuildInfo): GoogleNetwork {
        // Google takes only the client ID, and no SDK setup happens here.
        return GoogleNetwork(buildInfo.keys.googleClientId)
    }

    @Provides
    fun provideFacebookNetwork(app: Application, buildInfo: BuildInfo): FacebookNetwork {
        // Requests the email and public profile permissions.
        return FacebookNetwork(listOf("email", "public_profile"))
            .also {
                // The application ID is set before sdkInitialize so that initialization picks it
                // up. The SDK throws on a blank ID, so a build without the key leaves it unset.
                if (buildInfo.keys.facebookKey.isEmpty()) return@also
                FacebookSdk.setApplicationId(buildInfo.keys.facebookKey)
                FacebookSdk.sdkInitialize(app)
            }
    }

    @Provides
    fun provideVkNetwork(app: Application, buildInfo: BuildInfo): VkNetwork {
        // Requests email and offline access.
        return VkNetwork(listOf("email", "offline"))
            // The SDK throws on app id 0, so a build without the key leaves it unset.
            .also { if (buildInfo.keys.vkAppId != 0) VKSdk.customInitialize(app, buildInfo.keys.vkAppId, "5.21") }
    }

    @Provides
    fun provideTwitterNetwork(app: Application, buildInfo: BuildInfo): TwitterNetwork {
        // Twitter has no key check. Its config carries the key pair, DEBUG-level logging and the
        // build's debug flag.
        return TwitterNetwork()
            .also {
                val authConfig = TwitterAuthConfig(
                    buildInfo.keys.twitterKey,
                    buildInfo.keys.twitterSecretKey
                )
                val twitterConfig = TwitterConfig.Builder(app)
                    .logger(DefaultLogger(Log.DEBUG))
                    .debug(buildInfo.debug)
                    .twitterAuthConfig(authConfig)
                    .build()
                Twitter.initialize(twitterConfig)
            }
    }

    @Provides
    fun provideMailRuNetwork(buildInfo: BuildInfo): MailRuNetwork {
        // Mail.ru gets its key pair at construction only, and no SDK is initialized here.
        return MailRuNetwork(buildInfo.keys.mailRuKey, buildInfo.keys.mailRuSecretKey)
    }

    @Provides
    fun provideOkNetwork(buildInfo: BuildInfo): OkNetwork {
        val okAuthCallback = "okauth://ok${buildInfo.keys.okAppId}"
        val okScopes = listOf("VALUABLE_ACCESS", "LONG_ACCESS_TOKEN")
        return OkNetwork(
            buildInfo.keys.okAppId,
            buildInfo.keys.okAppKeyPublic,
            okAuthCallback,
            okScopes
        )
    }

    @Provides
    fun provideLineNetwork(buildInfo: BuildInfo): LineNetwork {
        // Line takes only the channel ID.
        return LineNetwork(buildInfo.keys.lineChannelId)
    }

    @Provides
    fun provideWeChatNetwork(buildInfo: BuildInfo): WeChatNetwork {
        // WeChat gets its ID and secret at construction only, with no SDK setup here.
        return WeChatNetwork(buildInfo.keys.weChatAppId, buildInfo.keys.weChatAppSecret)
    }
}
