/*
 * Dagger module that binds the AuthProcessor interface to CalbelorAuthProcessor, so no provider
 * method is needed for it.
 */
package com.calbelor.feature.profile.di

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.feature.profile.processor.CalbelorAuthProcessor
import dagger.Binds
import dagger.Module

@Module
abstract class ProfileFeatureModule {

    /**
     * Wherever this component injects AuthProcessor, it supplies CalbelorAuthProcessor.
     */
    @Binds
    abstract fun provideAuthProcessor(impl: CalbelorAuthProcessor): AuthProcessor
}
