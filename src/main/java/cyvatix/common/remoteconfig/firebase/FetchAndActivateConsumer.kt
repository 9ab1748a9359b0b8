/*
 * Signals that remote values were activated whenever a fetch-and-activate result arrives, ignoring
 * its boolean.
 */
package cyvatix.common.remoteconfig.firebase

import io.reactivex.functions.Consumer

internal object FetchAndActivateConsumer : Consumer<Boolean> {

    override fun accept(unused: Boolean) {
        FirebaseRemoteConfig.activationStream.accept(Unit)
    }
}
