/*
 * Singleton adapter over Firebase Remote Config. Readiness is pushed into activationStream from
 * outside, for example by FetchAndActivateConsumer, and observeInitialized waits on that relay.
 */
package cyvatix.common.remoteconfig.firebase

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.remoteconfig.RemoteConfigParam
import com.calbelor.core.remoteconfig.HlRemoteConfigParam
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Single

object FirebaseRemoteConfig : RemoteConfig {

    val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

    /**
     * A BehaviorRelay replays its latest value, so subscribers that arrive after activation still
     * see it.
     */
    val activationStream: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Completes on the relay's first value and does not complete while nothing has been emitted.
     */
    override fun observeInitialized(): Completable = activationStream.firstElement().ignoreElement()

    /**
     * The cast throws ClassCastException for any RemoteConfigParam that is not an
     * HlRemoteConfigParam. getLong and getDouble cast the same way.
     */
    override fun getBoolean(param: RemoteConfigParam): Boolean = firebaseRemoteConfig.getBoolean((param as HlRemoteConfigParam).key)

    override fun getLong(param: RemoteConfigParam): Long = firebaseRemoteConfig.getLong((param as HlRemoteConfigParam).key)

    override fun getDouble(param: RemoteConfigParam): Double = firebaseRemoteConfig.getDouble((param as HlRemoteConfigParam).key)

    /**
     * Unlike the other getters, this reads key straight from the interface type without a cast.
     */
    override fun getString(param: RemoteConfigParam): String =
        firebaseRemoteConfig.getString(param.key)

    /**
     * Always throws, so callers must use getString with this implementation.
     */
    override fun fetchString(param: RemoteConfigParam): Single<String> {
        throw UnsupportedOperationException("Firebase doesn't support fetching single values")
    }
}
