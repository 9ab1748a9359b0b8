/*
 * Exposes the remote config repository to dependents through one accessor.
 */
package com.calbelor.config

interface RemoteConfigApi {
    fun remoteConfig(): RemoteConfigRepository
}
