/*
 * Lists what the core filters component needs from outside: the Application, Rx schedulers,
 * developer and profile preferences, favorites and search repositories, two remote config
 * repositories and feature flags, which Dagger reads through these provision methods when the
 * component is built.
 */
package com.calbelor.core.filters.di

import android.app.Application
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import com.calbelor.sdk.SearchRepository
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreFiltersDependencies {

    fun application(): Application

    fun rxSchedulers(): RxSchedulers

    fun developerPreferences(): DeveloperPreferences

    fun profilePreferences(): ProfilePreferences

    fun favoritesRepository(): FavoritesRepository

    fun searchRepository(): SearchRepository

    fun remoteConfigRepository(): HlRemoteConfigRepository

    /**
     * Shares its return type with remoteConfigRepository and carries no qualifier.
     */
    fun flagrRemoteConfigRepository(): HlRemoteConfigRepository

    fun featureFlagsRepository(): FeatureFlagsRepository
}
