/*
 * Supplies developer settings: a DeveloperPreferencesImpl built once, on first request, from the
 * application exposed by the dependencies, plus a feature-availability object passed in directly
 * and returned as is. The constructor only wires providers, and the application is not read until
 * developerPreferences is first called.
 */
package com.calbelor.core.developer.di;

import android.app.Application;

import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.developer.preferences.DeveloperPreferencesImpl;
import com.calbelor.core.developer.preferences.DeveloperPreferencesImpl_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreDeveloperComponent implements CoreDeveloperComponent
{
    public final DeveloperFeatureAvailability bindDeveloperFeatureAvailability;

    public Provider<Application> applicationProvider;

    public Provider<DeveloperPreferencesImpl> developerPreferencesImplProvider;

    @SuppressWarnings("unchecked")
    public DaggerCoreDeveloperComponent(CoreDeveloperDependencies coreDeveloperDependencies,
            DeveloperFeatureAvailability bindDeveloperFeatureAvailability) {
        // Stored without a null check; developerFeatureAvailability returns this exact reference.
        this.bindDeveloperFeatureAvailability = bindDeveloperFeatureAvailability;
        // Must be assigned before the preferences factory below, which is handed the current value
        // of this provider field.
        this.applicationProvider = new com_calbelor_core_developer_di_CoreDeveloperDependencies_application(
                coreDeveloperDependencies);
        // DoubleCheck makes the preferences a single instance per component; without it each
        // developerPreferences call would build a new DeveloperPreferencesImpl.
        this.developerPreferencesImplProvider = DoubleCheck
                .provider(new DeveloperPreferencesImpl_Factory(this.applicationProvider));
    }

    @Override
    public DeveloperFeatureAvailability developerFeatureAvailability() {
        return this.bindDeveloperFeatureAvailability;
    }

    @Override
    public DeveloperPreferences developerPreferences() {
        return this.developerPreferencesImplProvider.get();
    }

    /**
     * Pass-through to the dependencies' application(), called on each get. A null result throws
     * NullPointerException with the given message.
     */
    public static class com_calbelor_core_developer_di_CoreDeveloperDependencies_application implements Provider<Application>
    {
        public final CoreDeveloperDependencies coreDeveloperDependencies;

        public com_calbelor_core_developer_di_CoreDeveloperDependencies_application(
                CoreDeveloperDependencies coreDeveloperDependencies) {
            this.coreDeveloperDependencies = coreDeveloperDependencies;
        }

        @Override
        public Application get() {
            return Objects
                    .requireNonNull(this.coreDeveloperDependencies.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
