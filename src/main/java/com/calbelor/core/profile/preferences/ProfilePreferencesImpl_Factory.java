/*
 * Builds a new ProfilePreferencesImpl on every get(), reading an Application and a BuildInfo from
 * its providers at that moment. To share one instance, callers wrap it, as the profile component
 * does with DoubleCheck.
 */
package com.calbelor.core.profile.preferences;

import android.app.Application;

import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class ProfilePreferencesImpl_Factory implements Provider<ProfilePreferencesImpl> {
  public final Provider<Application> appProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public ProfilePreferencesImpl_Factory(
      Provider<Application> appProvider, Provider<BuildInfo> buildInfoProvider) {
    this.appProvider = appProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ProfilePreferencesImpl get() {
    return new ProfilePreferencesImpl(appProvider.get(), buildInfoProvider.get());
  }
}
