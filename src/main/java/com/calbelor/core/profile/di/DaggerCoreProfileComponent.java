/*
 * Supplies a single shared ProfilePreferences built from an outside CoreProfileDependencies
 * object. The constructor connects two adapter providers to a factory. The adapters read the
 * Application and the BuildInfo from the dependencies. The factory is wrapped in DoubleCheck, so
 * the first profilePreferences() call creates the instance and later calls reuse it. No dependency
 * method runs before that first call.
 */
package com.calbelor.core.profile.di;

import android.app.Application;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.profile.preferences.ProfilePreferencesImpl;
import com.calbelor.core.profile.preferences.ProfilePreferencesImpl_Factory;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreProfileComponent implements CoreProfileComponent {
  public Provider<Application> applicationProvider;

  /**
   * Not cached: each get() calls the dependencies again. Through the DoubleCheck below, this
   * happens once in practice.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<ProfilePreferencesImpl> profilePreferencesImplProvider;

  public DaggerCoreProfileComponent(final CoreProfileDependencies deps) {

    // The adapters must be assigned first, because the factory keeps the provider references it
    // receives; reordering would give it nulls that fail only on get().
    this.applicationProvider = new com_calbelor_core_profile_di_CoreProfileDependencies_application(deps);
    this.buildInfoProvider = new com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo(deps);
    this.profilePreferencesImplProvider = DoubleCheck.provider(
        new ProfilePreferencesImpl_Factory(applicationProvider, buildInfoProvider));
  }

  @Override
  public ProfilePreferences profilePreferences() {
    // The first call runs deps.application() and deps.buildInfo() and builds the object; later
    // calls skip both.
    return profilePreferencesImplProvider.get();
  }

  public static class com_calbelor_core_profile_di_CoreProfileDependencies_application implements Provider<Application> {
    public final CoreProfileDependencies coreProfileDependencies;

    public com_calbelor_core_profile_di_CoreProfileDependencies_application(final CoreProfileDependencies coreProfileDependencies) {
      this.coreProfileDependencies = coreProfileDependencies;
    }

    @Override
    public Application get() {
      final Application application = coreProfileDependencies.application();
      // A null dependency throws NullPointerException here, on first use rather than at
      // construction.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
      return application;
    }
  }

  public static class com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo implements Provider<BuildInfo> {
    public final CoreProfileDependencies coreProfileDependencies;

    public com_calbelor_core_profile_di_CoreProfileDependencies_buildInfo(final CoreProfileDependencies coreProfileDependencies) {
      this.coreProfileDependencies = coreProfileDependencies;
    }

    @Override
    public BuildInfo get() {
      final BuildInfo buildInfo = coreProfileDependencies.buildInfo();
      Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
      return buildInfo;
    }
  }
}
