/*
 * Declares the Dagger component for the profile feature. It combines bindings from
 * ProfileFeatureModule with the objects supplied through ProfileFeatureDependencies. It exposes
 * the profile presenter and accessors for the currency, about-us and account-info components.
 */
package com.calbelor.feature.profile.di

import com.calbelor.feature.profile.aboutus.AboutUsComponent
import com.calbelor.feature.profile.account.AccountInfoComponent
import com.calbelor.feature.profile.currency.CurrencyComponent
import com.calbelor.feature.profile.main.ProfilePresenter
import dagger.Component

@Component(
    modules = [ProfileFeatureModule::class],
    dependencies = [ProfileFeatureDependencies::class]
)
interface ProfileFeatureComponent {

    fun profilePresenter(): ProfilePresenter

    fun currencyComponent(): CurrencyComponent

    fun aboutUsComponent(): AboutUsComponent

    fun accountInfoComponent(): AccountInfoComponent

    @Component.Factory
    interface Factory {
        /**
         * The dependencies instance can be supplied only through this factory, so it must be
         * passed in before any accessor above can be used.
         */
        fun create(dependencies: ProfileFeatureDependencies): ProfileFeatureComponent
    }
}
