/*
 * Hands out the Application and Resources held by one ApplicationApi through the
 * CoreUtilsDependenciesComponent interface; the Builder must receive that ApplicationApi before
 * build() will create the component.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import android.content.res.Resources;

import com.calbelor.app.ApplicationApi;

import dagger.internal.Preconditions;

public final class DaggerCoreUtilsDependenciesComponent implements CoreUtilsDependenciesComponent {
  public final ApplicationApi applicationApi;

  private DaggerCoreUtilsDependenciesComponent(ApplicationApi applicationApi) {
    this.applicationApi = applicationApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Application application() {
    // The call reaches applicationApi each time with nothing cached, and a null result becomes a
    // NullPointerException carrying this message, raised here rather than later in the caller.
    return Preconditions.checkNotNull(
        applicationApi.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Preconditions.checkNotNull(
        applicationApi.resources(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    public ApplicationApi applicationApi;

    private Builder() {}

    public Builder applicationApi(ApplicationApi applicationApi) {
      // A null argument fails here at once, so build() only has to catch the case where this
      // setter was never called.
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public CoreUtilsDependenciesComponent build() {
      // If the setter was skipped, this throws IllegalStateException naming ApplicationApi.
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      return new DaggerCoreUtilsDependenciesComponent(applicationApi);
    }
  }
}
