/*
 * Answers config lookups from the in-memory defaults map alone; getters cast the stored value,
 * falling back to false, zero or an empty string when absent. Fetching wraps the local lookup, and
 * initialization completes at once.
 */
package cyvatix.common.remoteconfig.stub

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import io.reactivex.Completable
import io.reactivex.Single

object StubRemoteConfig : RemoteConfig {

    var defaults: Map<RemoteConfigParam, Any> = emptyMap()

    override fun fetchString(param: RemoteConfigParam): Single<String> =
        Single.fromCallable { getString(param) }

    override fun getBoolean(param: RemoteConfigParam): Boolean = defaults[param] as Boolean? ?: false

    /**
     * Any Number is accepted, so an Int default of 3 returns 3.0.
     */
    override fun getDouble(param: RemoteConfigParam): Double = (defaults[param] as Number?)?.toDouble() ?: 0.0

    override fun getLong(param: RemoteConfigParam): Long = (defaults[param] as Number?)?.toLong() ?: 0L

    override fun getString(param: RemoteConfigParam): String = defaults[param] as String? ?: ""

    override fun observeInitialized(): Completable = Completable.complete()
}
