/*
 * Wraps the RemoteConfig instance that the rate-us config reads its parameters from.
 */
package com.calbelor.core.remoteconfig

import cyvatix.common.remoteconfig.RemoteConfig

class HlRemoteConfigRepository(
        val remoteConfig: RemoteConfig
)
