/*
 * Carries the inputs of one location picker session: the initial data the picker starts from, and
 * the single-value emitter through which a chosen LatLng is delivered back. The caller gets a
 * builder typed as the component's Builder interface, binds an ApplicationApi, the initial data
 * and the emitter, then calls build(). The two accessors return the bound instances as they are,
 * with no further checks or delegation.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.app.ApplicationApi;
import com.calbelor.feature.locationpicker.LocationPickerInitialData;
import com.ixdelia.maps.model.LatLng;

import dagger.internal.Preconditions;

import io.reactivex.SingleEmitter;

public final class DaggerLocationPickerFeatureDependenciesComponent implements LocationPickerFeatureDependenciesComponent {
  public final ApplicationApi applicationApi;

  public final LocationPickerInitialData bindInitialData;

  public final SingleEmitter<LatLng> bindResultEmitter;

  private DaggerLocationPickerFeatureDependenciesComponent(ApplicationApi applicationApi,
      LocationPickerInitialData bindInitialData, SingleEmitter<LatLng> bindResultEmitter) {
    this.applicationApi = applicationApi;
    this.bindInitialData = bindInitialData;
    this.bindResultEmitter = bindResultEmitter;
  }

  public static LocationPickerFeatureDependenciesComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public LocationPickerInitialData initialData() {
    // No null check is needed here, because the builder rejected null at bind time and build()
    // refuses to run without a value.
    return bindInitialData;
  }

  @Override
  public SingleEmitter<LatLng> resultEmitter() {
    return bindResultEmitter;
  }

  private static final class Builder implements LocationPickerFeatureDependenciesComponent.Builder {
    public ApplicationApi applicationApi;

    public LocationPickerInitialData bindInitialData;

    public SingleEmitter<LatLng> bindResultEmitter;

    private Builder() {
    }

    @Override
    public Builder applicationApi(ApplicationApi applicationApi) {
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    @Override
    public Builder bindInitialData(LocationPickerInitialData bindInitialData) {
      this.bindInitialData = Preconditions.checkNotNull(bindInitialData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Builder bindResultEmitter(SingleEmitter resultEmitter) {
      this.bindResultEmitter = Preconditions.checkNotNull(resultEmitter);
      return this;
    }

    @Override
    public LocationPickerFeatureDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(bindInitialData, LocationPickerInitialData.class);
      Preconditions.checkBuilderRequirement(bindResultEmitter, SingleEmitter.class);
      return new DaggerLocationPickerFeatureDependenciesComponent(applicationApi, bindInitialData, bindResultEmitter);
    }
  }
}
