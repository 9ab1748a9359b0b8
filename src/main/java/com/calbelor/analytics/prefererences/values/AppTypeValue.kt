/*
 * Maps each BuildInfo.AppType to a fixed string for storage. The when has no else branch, so a new
 * AppType constant must be mapped here before it compiles.
 */
package com.calbelor.analytics.prefererences.values

import com.ixdelia.utils.BuildInfo.AppType

import io.denison.typedvalue.KeyValueDelegate

class AppTypeValue(delegate: KeyValueDelegate, key: String) : ObjectTypedValue<AppType>(delegate, key) {
    override fun serialize(value: AppType): String {
        return when (value) {
            AppType.CYVATIX -> "Cyvatix"
            AppType.IXDELIA -> "Ixdelia"
            AppType.CALBELOR -> "Calbelor"
            AppType.SDK -> "SDK"
        }
    }
}
