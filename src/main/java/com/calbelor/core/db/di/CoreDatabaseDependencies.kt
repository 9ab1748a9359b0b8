/*
 * Contract the host implements to hand app-level objects to the database Dagger component, passed
 * in through CoreDatabaseComponent.init.
 */
package com.calbelor.core.db.di

import android.app.Application

import com.calbelor.api.account.AccountApi
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.ixdelia.utils.rx.RxSchedulers

interface CoreDatabaseDependencies {
    fun application(): Application
    fun rxSchedulers(): RxSchedulers
    fun searchRepository(): SearchRepository
    fun accountApi(): AccountApi
    fun profilePreferences(): ProfilePreferences
}
