/*
 * Declares the outside objects the favorites component reads when it first builds its repository.
 */
package com.calbelor.core.favorites.di

import com.calbelor.core.db.api.storage.FavoritesStorage
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreFavoritesDependencies {
    fun favoritesStorage(): FavoritesStorage
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
}
