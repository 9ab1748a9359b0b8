package com.calbelor.analytics.favorites.di

import com.calbelor.analytics.favorites.FavoritesAnalyticsApi

interface FavoritesAnalyticsComponent : FavoritesAnalyticsApi {

    companion object {
        /**
         * Must be assigned before the first read, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: FavoritesAnalyticsComponent
    }
}
