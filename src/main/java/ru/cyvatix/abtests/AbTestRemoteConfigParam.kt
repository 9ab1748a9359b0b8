/*
 * Names one A/B test's remote-config value by test key, default null.
 */
package ru.cyvatix.abtests

import cyvatix.common.remoteconfig.RemoteConfigParam

data class AbTestRemoteConfigParam(
    override val key: String,
    override val defaultValue: Any? = null
) : RemoteConfigParam
