package ru.cyvatix.abtests

import cyvatix.common.statistics.api.StatisticsProperty
import com.ixdelia.utils.BuildInfo

/**
 * Listed only for IXDELIA; DISABLED is the fallback when neither a local nor a remote value
 * resolves.
 */
object IxdeLiaAds : AbTest<IxdeLiaAds.IxdeLiaAdsState>(
    key = "android_jet_radar_ads",
    property = StatisticsProperty.IxdeLiaAds,
    startEvent = AbTest.StartEvent.ExistentEvent,
    configStates = setOf(IxdeLiaAds.IxdeLiaAdsState.ENABLED, IxdeLiaAds.IxdeLiaAdsState.DISABLED),
    defaultState = IxdeLiaAds.IxdeLiaAdsState.DISABLED,
    apps = listOf(BuildInfo.AppType.IXDELIA)
) {
    enum class IxdeLiaAdsState(override val stateName: String) : AbTest.AbState {
        ENABLED("enabled"),
        DISABLED("disabled")
    }
}
