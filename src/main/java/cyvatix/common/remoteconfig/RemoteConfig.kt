/*
 * Typed read access to remote configuration values keyed by parameter, with a signal for when
 * values are ready.
 */
package cyvatix.common.remoteconfig

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteConfig {

    /**
     * Completes once configuration values are available.
     */
    fun observeInitialized(): Completable

    fun getBoolean(param: RemoteConfigParam): Boolean

    fun getLong(param: RemoteConfigParam): Long

    fun getDouble(param: RemoteConfigParam): Double

    fun getString(param: RemoteConfigParam): String

    fun fetchString(param: RemoteConfigParam): Single<String>
}
