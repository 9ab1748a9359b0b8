/*
 * Dagger component that builds the login presenter and logout processor from its module plus the
 * host-supplied dependencies.
 */
package com.calbelor.feature.auth.di

import com.calbelor.feature.auth.login.LoginPresenter
import com.calbelor.feature.auth.logout.LogoutProcessor

import dagger.Component

@Component(
    modules = [AuthFeatureModule::class],
    dependencies = [AuthFeatureDependencies::class]
)
interface AuthFeatureComponent {

    fun presenter(): LoginPresenter

    fun logoutProcessor(): LogoutProcessor
}
