/*
 * Hands back the feature-availability object supplied at construction, unchanged and without a
 * null check, so every authAvailability call returns that same instance.
 */
package com.calbelor.core.auth.di;

import com.calbelor.core.auth.feature.AuthFeatureAvailability;

public final class DaggerCoreAuthComponent implements CoreAuthComponent
{
    public final AuthFeatureAvailability bindAuthFeatureAvailability;

    public DaggerCoreAuthComponent(AuthFeatureAvailability bindAuthFeatureAvailability) {
        this.bindAuthFeatureAvailability = bindAuthFeatureAvailability;
    }

    @Override
    public AuthFeatureAvailability authAvailability() {
        return this.bindAuthFeatureAvailability;
    }
}
