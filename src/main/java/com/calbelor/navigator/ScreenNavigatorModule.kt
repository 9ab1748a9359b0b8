/*
 * Dagger module that makes each navigator interface injectable by binding it to its implementation
 * class. For example, code that asks for HotelScreenNavigator receives HotelScreenNavigator.Impl.
 * The @Binds methods are abstract, and Dagger generates the wiring from them.
 */
package com.calbelor.navigator

import dagger.Binds
import dagger.Module

@Module
internal interface ScreenNavigatorModule {
    @Binds
    fun bindAuthScreenNavigator(impl: AuthScreenNavigatorImpl): AuthScreenNavigator

    @Binds
    fun bindDeveloperScreenNavigator(impl: DeveloperScreenNavigatorImpl): DeveloperScreenNavigator

    @Binds
    fun bindHotelScreenNavigator(impl: HotelScreenNavigator.Impl): HotelScreenNavigator

    @Binds
    fun bindSearchStarterNavigator(impl: SearchStarterNavigator.Impl): SearchStarterNavigator

    @Binds
    fun bindRateUsScreenNavigator(impl: RateUsScreenNavigator.Impl): RateUsScreenNavigator

    @Binds
    fun bindLocationPickerScreenNavigator(impl: LocationPickerScreenNavigator.Impl): LocationPickerScreenNavigator

    @Binds
    fun bindSearchFormScreenNavigator(impl: SearchFormScreenNavigator.Impl): SearchFormScreenNavigator
}
