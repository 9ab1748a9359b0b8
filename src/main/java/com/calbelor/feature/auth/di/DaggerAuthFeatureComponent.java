/*
 * Builds the authentication feature's object graph from an externally supplied set of dependencies
 * and a module, and hands out a login presenter and a logout processor. The caller goes through
 * builder(), sets the dependencies, and calls build(), which runs initialize() once to wire every
 * provider field. Values taken from the dependencies are looked up again on each request, while
 * the API, the eight social network objects, the presenter and the logout processor are each
 * created lazily on first use and then reused for the life of this component.
 */
package com.calbelor.feature.auth.di;

import android.app.Application;

import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.feature.auth.api.AuthApi;
import com.calbelor.feature.auth.login.LoginPresenter;
import com.calbelor.feature.auth.login.LoginPresenter_Factory;
import com.calbelor.feature.auth.logout.LogoutProcessor;
import com.calbelor.feature.auth.logout.LogoutProcessor_Factory;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork;
import com.jetradarmobile.sociallogin.google.GoogleNetwork;
import com.jetradarmobile.sociallogin.line.LineNetwork;
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork;
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork;
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork;
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork;
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each instance is its own graph, so two components built from the same dependencies still create
 * separate presenters, APIs and network objects.
 */
public final class DaggerAuthFeatureComponent implements AuthFeatureComponent {
  public Provider<AppRouter> appRouterProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<AuthApi> provideAuthApiProvider;

  public Provider<AuthProcessor> authProcessorProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<ColorProvider> colorProvider;

  public Provider<Application> applicationProvider;

  public Provider<VkNetwork> provideVkNetworkProvider;

  public Provider<GoogleNetwork> provideGoogleNetworkProvider;

  public Provider<FacebookNetwork> provideFacebookNetworkProvider;

  public Provider<TwitterNetwork> provideTwitterNetworkProvider;

  public Provider<MailRuNetwork> provideMailRuNetworkProvider;

  public Provider<OkNetwork> provideOkNetworkProvider;

  public Provider<LineNetwork> provideLineNetworkProvider;

  public Provider<WeChatNetwork> provideWeChatNetworkProvider;

  public Provider<LoginPresenter> loginPresenterProvider;

  public Provider<LogoutProcessor> logoutProcessorProvider;

  /**
   * Private, so builder() is the only way in, and build() guarantees the module and dependencies
   * arrive non-null.
   */
  private DaggerAuthFeatureComponent(AuthFeatureModule authFeatureModuleParam, AuthFeatureDependencies authFeatureDependenciesParam) {

    initialize(authFeatureModuleParam, authFeatureDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call captures the provider fields' current
   * values; wiring a factory before the fields it takes would hand it null providers, which would
   * only fail later, on first get().
   */
  public final void initialize(final AuthFeatureModule authFeatureModuleParam, final AuthFeatureDependencies authFeatureDependenciesParam) {
    // These wrappers add no caching, so every get() asks the dependencies object again for its
    // current value.
    this.appRouterProvider = new AppRouterProvider(authFeatureDependenciesParam);
    this.buildInfoProvider = new BuildInfoProvider(authFeatureDependenciesParam);
    this.rxSchedulersProvider = new RxSchedulersProvider(authFeatureDependenciesParam);
    this.okHttpClientProvider = new OkHttpClientProvider(authFeatureDependenciesParam);
    // DoubleCheck.provider memoizes the factory, so the API is built on the first get() from the
    // client, build info and schedulers, and the same instance is returned afterwards, including
    // across threads.
    this.provideAuthApiProvider = DoubleCheck.provider(AuthFeatureModule_ProvideAuthApiFactory.create(authFeatureModuleParam, okHttpClientProvider, buildInfoProvider, rxSchedulersProvider));
    this.authProcessorProvider = new AuthProcessorProvider(authFeatureDependenciesParam);
    this.stringProvider = new StringProviderProvider(authFeatureDependenciesParam);
    this.colorProvider = new ColorProviderProvider(authFeatureDependenciesParam);
    this.applicationProvider = new ApplicationProvider(authFeatureDependenciesParam);
    // Only the VK, Facebook and Twitter network factories receive the application provider; all
    // eight receive build info, and each network is memoized like the API.
    this.provideVkNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideVkNetworkFactory.create(authFeatureModuleParam, applicationProvider, buildInfoProvider));
    this.provideGoogleNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideGoogleNetworkFactory.create(authFeatureModuleParam, buildInfoProvider));
    this.provideFacebookNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideFacebookNetworkFactory.create(authFeatureModuleParam, applicationProvider, buildInfoProvider));
    this.provideTwitterNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideTwitterNetworkFactory.create(authFeatureModuleParam, applicationProvider, buildInfoProvider));
    this.provideMailRuNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideMailRuNetworkFactory.create(authFeatureModuleParam, buildInfoProvider));
    this.provideOkNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideOkNetworkFactory.create(authFeatureModuleParam, buildInfoProvider));
    this.provideLineNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideLineNetworkFactory.create(authFeatureModuleParam, buildInfoProvider));
    this.provideWeChatNetworkProvider = DoubleCheck.provider(AuthFeatureModule_ProvideWeChatNetworkFactory.create(authFeatureModuleParam, buildInfoProvider));
    // The presenter takes fifteen providers, and because the network providers passed here are the
    // same memoized objects given to the logout processor, both share one instance per network.
    this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(appRouterProvider, buildInfoProvider, rxSchedulersProvider, provideAuthApiProvider, authProcessorProvider, stringProvider, colorProvider, provideVkNetworkProvider, provideGoogleNetworkProvider, provideFacebookNetworkProvider, provideTwitterNetworkProvider, provideMailRuNetworkProvider, provideOkNetworkProvider, provideLineNetworkProvider, provideWeChatNetworkProvider));
    // Sharing those instances means a logout acts on the same network objects that the presenter
    // used to log in.
    this.logoutProcessorProvider = DoubleCheck.provider(LogoutProcessor_Factory.create(provideVkNetworkProvider, provideGoogleNetworkProvider, provideFacebookNetworkProvider, provideTwitterNetworkProvider, provideMailRuNetworkProvider, provideOkNetworkProvider, provideLineNetworkProvider, provideWeChatNetworkProvider));
  }

  @Override
  public LoginPresenter presenter() {
    // First call creates the presenter, which resolves its dependencies at that point, so a null
    // from any dependency method surfaces here as a NullPointerException.
    return loginPresenterProvider.get();
  }

  @Override
  public LogoutProcessor logoutProcessor() {
    // Returns the same logout processor on every call for this component.
    return logoutProcessorProvider.get();
  }

  /**
   * authFeatureModule has no setter here, so build() always ends up using a freshly constructed
   * default module unless the field is assigned directly.
   */
  public static final class Builder {
    public AuthFeatureModule authFeatureModule;

    public AuthFeatureDependencies authFeatureDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException instead of deferring the failure to
     * build().
     */
    public Builder authFeatureDependencies(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = Preconditions.checkNotNull(authFeatureDependencies);
      return this;
    }

    /**
     * Each call creates a new component; reusing the builder yields separate graphs that share the
     * module instance stored on the first call.
     */
    public AuthFeatureComponent build() {
      // Creates the default module lazily and stores it, so later build() calls on this builder
      // reuse it.
      if(authFeatureModule == null) {
          this.authFeatureModule = new AuthFeatureModule();
        }
      // Throws IllegalStateException naming AuthFeatureDependencies if authFeatureDependencies()
      // was never called.
      Preconditions.checkBuilderRequirement(authFeatureDependencies, AuthFeatureDependencies.class);
      return new DaggerAuthFeatureComponent(authFeatureModule, authFeatureDependencies);
    }
  }

  /**
   * This and the classes below adapt one dependency method each into a Provider so the factories
   * can request it lazily.
   */
  private static class AppRouterProvider implements Provider<AppRouter> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public AppRouterProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      // Called on every get(), with no caching; a non-null result is passed through unchanged.
      AppRouter proxyAppRouter = authFeatureDependencies.appRouter();
      // A null from the dependency method raises a NullPointerException with this message instead
      // of letting null reach a consumer.
      Preconditions.checkNotNull(proxyAppRouter, "Cannot return null from a non-@Nullable component method");
      return proxyAppRouter;
    }
  }

  private static class BuildInfoProvider implements Provider<BuildInfo> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public BuildInfoProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      // Build info is requested by the API factory, all eight network factories and the presenter,
      // and each of them calls this method separately.
      BuildInfo proxyBuildInfo = authFeatureDependencies.buildInfo();
      Preconditions.checkNotNull(proxyBuildInfo, "Cannot return null from a non-@Nullable component method");
      return proxyBuildInfo;
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public RxSchedulersProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      // Schedulers are requested by the API factory and the presenter, each at its own creation
      // time.
      RxSchedulers proxyRxSchedulers = authFeatureDependencies.rxSchedulers();
      Preconditions.checkNotNull(proxyRxSchedulers, "Cannot return null from a non-@Nullable component method");
      return proxyRxSchedulers;
    }
  }

  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public OkHttpClientProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public OkHttpClient get() {
      // Only the API factory uses the client, and it does so once because its result is memoized.
      OkHttpClient proxyOkHttpClient = authFeatureDependencies.okHttpClient();
      Preconditions.checkNotNull(proxyOkHttpClient, "Cannot return null from a non-@Nullable component method");
      return proxyOkHttpClient;
    }
  }

  private static class AuthProcessorProvider implements Provider<AuthProcessor> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public AuthProcessorProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public AuthProcessor get() {
      // Passed straight to the presenter, so the presenter gets whatever instance the dependencies
      // return at that moment.
      AuthProcessor proxyAuthProcessor = authFeatureDependencies.authProcessor();
      Preconditions.checkNotNull(proxyAuthProcessor, "Cannot return null from a non-@Nullable component method");
      return proxyAuthProcessor;
    }
  }

  private static class StringProviderProvider implements Provider<StringProvider> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public StringProviderProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      // Same null rule as the other wrappers; a null here only surfaces when the presenter is
      // first created.
      StringProvider proxyStringProvider = authFeatureDependencies.stringProvider();
      Preconditions.checkNotNull(proxyStringProvider, "Cannot return null from a non-@Nullable component method");
      return proxyStringProvider;
    }
  }

  private static class ColorProviderProvider implements Provider<ColorProvider> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public ColorProviderProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public ColorProvider get() {
      // Only the presenter consumes colors, so this runs when presenter() is first called.
      ColorProvider proxyColorProvider = authFeatureDependencies.colorProvider();
      Preconditions.checkNotNull(proxyColorProvider, "Cannot return null from a non-@Nullable component method");
      return proxyColorProvider;
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public ApplicationProvider(AuthFeatureDependencies authFeatureDependencies) {
      this.authFeatureDependencies = authFeatureDependencies;
    }

    @Override
    public Application get() {
      // Read only by the VK, Facebook and Twitter network factories, each on its first get().
      Application proxyApplication = authFeatureDependencies.application();
      Preconditions.checkNotNull(proxyApplication, "Cannot return null from a non-@Nullable component method");
      return proxyApplication;
    }
  }
}
