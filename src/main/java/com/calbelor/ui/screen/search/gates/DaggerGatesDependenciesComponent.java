/*
 * Wires four upstream APIs into a component that hands out developer preferences, device info, Rx
 * schedulers, a search repository and a string provider. Each accessor forwards to the API that
 * owns that object, so nothing is cached and every call asks the API again. A Builder collects the
 * APIs, rejects a null argument at once, and refuses to build until all four are set.
 */
package com.calbelor.ui.screen.search.gates;

import com.calbelor.app.ApplicationApi;
import com.calbelor.core.developer.CoreDeveloperApi;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.utils.di.CoreUtilsApi;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Preconditions;

public final class DaggerGatesDependenciesComponent implements GatesDependenciesComponent {

  public final CoreDeveloperApi coreDeveloperApi;

  public final CoreUtilsApi coreUtilsApi;

  public final CalbelorSdkApi calbelorSdkApi;

  /**
   * Private, so instances come only from Builder.build, after every requirement has been checked.
   */
  private DaggerGatesDependenciesComponent(
      ApplicationApi applicationApiParam,
      CoreUtilsApi coreUtilsApiParam,
      CoreDeveloperApi coreDeveloperApiParam,
      CalbelorSdkApi calbelorSdkApiParam) {

    this.coreDeveloperApi = coreDeveloperApiParam;
    this.coreUtilsApi = coreUtilsApiParam;
    this.calbelorSdkApi = calbelorSdkApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    // Throws NullPointerException with this message if the upstream API returns null, instead of
    // passing null to callers. The other four accessors follow the same pattern.
    return Preconditions.checkNotNull(
        coreDeveloperApi.developerPreferences(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Preconditions.checkNotNull(
        coreUtilsApi.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNull(
        coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNull(
        calbelorSdkApi.searchRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNull(
        coreUtilsApi.stringProvider(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The fields are public, so assigning one directly skips the setter's null check; a null set
   * that way is still caught by build.
   */
  public static final class Builder {
    public ApplicationApi applicationApi;

    public CoreUtilsApi coreUtilsApi;

    public CoreDeveloperApi coreDeveloperApi;

    public CalbelorSdkApi calbelorSdkApi;

    private Builder() {}

    public Builder applicationApi(ApplicationApi applicationApi) {
      // Fails here with NullPointerException rather than deferring the error to build.
      this.applicationApi = Preconditions.checkNotNull(applicationApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsApi coreUtilsApi) {
      this.coreUtilsApi = Preconditions.checkNotNull(coreUtilsApi);
      return this;
    }

    public Builder coreDeveloperApi(CoreDeveloperApi coreDeveloperApi) {
      this.coreDeveloperApi = Preconditions.checkNotNull(coreDeveloperApi);
      return this;
    }

    public Builder calbelorSdkApi(CalbelorSdkApi calbelorSdkApi) {
      this.calbelorSdkApi = Preconditions.checkNotNull(calbelorSdkApi);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class whose setter was never
     * called. The checks run in this order, so a builder given only coreUtilsApi fails on
     * ApplicationApi first.
     */
    public GatesDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationApi, ApplicationApi.class);
      Preconditions.checkBuilderRequirement(coreUtilsApi, CoreUtilsApi.class);
      Preconditions.checkBuilderRequirement(coreDeveloperApi, CoreDeveloperApi.class);
      Preconditions.checkBuilderRequirement(calbelorSdkApi, CalbelorSdkApi.class);
      return new DaggerGatesDependenciesComponent(
          applicationApi, coreUtilsApi, coreDeveloperApi, calbelorSdkApi);
    }
  }
}
