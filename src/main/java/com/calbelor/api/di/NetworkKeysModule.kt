/*
 * Provides the API token and host as singletons. The token prefers the constructor value, while
 * the host always comes from HostManager with the optional postfix.
 */
package com.calbelor.api.di

import android.app.Application
import com.calbelor.api.utils.HostManager
import com.calbelor.api.utils.TokenManager
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkKeysModule(
    private val token: String?,
    private val hostPostfix: String?
) {

    @Provides
    @Singleton
    fun provideToken(app: Application): String {
        // Example: with a null token, TokenManager(app).token is read once, then cached by
        // @Singleton.
        return token ?: TokenManager(app).token
    }

    @Provides
    @Singleton
    fun provideHost(deviceInfo: DeviceInfo, buildInfo: BuildInfo): String {
        return HostManager(deviceInfo, buildInfo, hostPostfix ?: "").getHost()
    }
}
