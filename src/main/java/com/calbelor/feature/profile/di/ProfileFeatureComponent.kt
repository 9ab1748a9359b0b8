package com.calbelor.feature.profile.di

import com.calbelor.feature.profile.ProfilePresenter
import com.calbelor.feature.profile.aboutus.AboutUsComponent
import com.calbelor.feature.profile.currency.CurrencyComponent
import dagger.Component

@Component(
    modules = [ProfileFeatureModule::class],
    dependencies = [ProfileFeatureDependencies::class]
)
/**
 * Everything this component needs from outside comes from ProfileFeatureDependencies.
 */
interface ProfileFeatureComponent {

    fun profilePresenter(): ProfilePresenter

    fun currencyComponent(): CurrencyComponent

    fun aboutUsComponent(): AboutUsComponent
}
