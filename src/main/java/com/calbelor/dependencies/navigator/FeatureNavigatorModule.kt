/*
 * Binds each feature's external navigator interface to the implementation in this package, so a
 * feature that injects only its interface gets navigation supplied from here.
 */
package com.calbelor.dependencies.navigator

import com.calbelor.feature.profile.navigator.ProfileFeatureExternalNavigator
import com.calbelor.ui.screen.favorite.navigator.FavoritesFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator

import dagger.Binds
import dagger.Module

@Module
interface FeatureNavigatorModule {

    @Binds
    fun provideSearchFormFeatureNavigator(impl: SearchFormFeatureNavigatorImpl): SearchFormFeatureExternalNavigator

    @Binds
    fun provideSearchFeatureNavigator(impl: SearchFeatureNavigatorImpl): SearchFeatureExternalNavigator

    @Binds
    fun provideHotelFeatureNavigator(impl: HotelFeatureNavigatorImpl): HotelFeatureExternalNavigator

    @Binds
    fun provideFavoritesFeatureNavigator(impl: FavoritesFeatureNavigatorImpl): FavoritesFeatureExternalNavigator

    @Binds
    fun provideProfileFeatureNavigator(impl: ProfileFeatureNavigatorImpl): ProfileFeatureExternalNavigator
}
