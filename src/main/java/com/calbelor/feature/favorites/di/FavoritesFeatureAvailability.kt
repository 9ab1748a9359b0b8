package com.calbelor.feature.favorites.di

import com.ixdelia.utils.BuildInfo

internal class FavoritesFeatureAvailability(
        private val buildInfo: BuildInfo
) : com.calbelor.core.favorites.feature.FavoritesFeatureAvailability {

    /**
     * Both checks must pass: Calbelor app type and not an instant build.
     */
    override fun isFavoritesAvailable(): Boolean {
        return buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant
    }
}
