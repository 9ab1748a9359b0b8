/*
 * Builds and caches the network layer: OkHttp clients, the Retrofit call adapter factory,
 * interceptors, the Calbelor and account APIs, a deeplink decoder and a URL shortener. Outside
 * objects such as Application, BuildInfo, the token and the host come from NetworkDependencies
 * through proxies that reject null, and everything else comes from NetworkModule factories.
 * initialize links the providers in dependency order, because each factory receives the provider
 * fields as they stand at that moment and a field not yet assigned would be passed as null.
 * DoubleCheck-wrapped providers build their object on the first get() and return it on later
 * calls.
 */
package com.calbelor.api.di;

import android.app.Application;

import com.calbelor.api.DeeplinkDecoder;
import com.calbelor.api.CalbelorApi;
import com.ixdelia.core.shortener.UrlShortener;
import com.calbelor.api.account.AccountApi;
import com.calbelor.api.account.AccountService;
import com.calbelor.api.di.provider.AnalyticsIdsProvider;
import com.calbelor.api.di.provider.AuthJwtProvider;
import com.calbelor.api.error.NetworkErrorHandler;
import com.calbelor.api.interceptor.ForceABInterceptor;
import com.calbelor.api.interceptor.CalbelorApiInterceptor;
import com.calbelor.api.interceptor.JwtHeaderInterceptor;
import com.calbelor.api.shortener.ShortUrlService;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;

/**
 * One instance holds one set of cached objects; two components would each create their own clients
 * and APIs.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<Application> applicationProvider;

  public Provider<Cache> provideHttpCacheProvider;

  public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  public Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  public Provider<OkHttpClient> provideDefaultOkHttpClientProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<NetworkErrorHandler> errorHandlerProvider;

  public Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<AnalyticsIdsProvider> analyticsIdsProvider;

  public Provider<String> tokenProvider;

  public Provider<String> hostProvider;

  public Provider<CalbelorApiInterceptor> provideCalbelorApiInterceptorProvider;

  public Provider<ForceABInterceptor> provideForceABInterceptorProvider;

  public Provider<CalbelorApi> provideCalbelorApiProvider;

  public Provider<DeeplinkDecoder> provideDeeplinkDecoderProvider;

  public Provider<ShortUrlService> provideShortUrlServiceProvider;

  public Provider<UrlShortener> provideUrlShortenerProvider;

  public Provider<AuthJwtProvider> authJwtProvider;

  public Provider<JwtHeaderInterceptor> provideJwtHeaderInterceptorProvider;

  public Provider<AccountService> provideAccountServiceProvider;

  public Provider<AccountApi> provideProfileApiProvider;

  private DaggerNetworkComponent(
      NetworkModule networkModuleParam,
      NetworkDependencies networkDependenciesParam) {
    // All providers are wired here, but DoubleCheck defers its delegate, so cached objects are
    // created only when something first calls get().
    initialize(networkModuleParam, networkDependenciesParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(
      final NetworkModule networkModuleParam,
      final NetworkDependencies networkDependenciesParam) {
    // Proxies cache nothing: each get() calls NetworkDependencies again and throws
    // NullPointerException if it returns null.
    this.buildInfoProvider = new BuildInfoProxy(networkDependenciesParam);
    this.applicationProvider = new ApplicationProxy(networkDependenciesParam);
    // The HTTP cache needs the Application, and DoubleCheck keeps a single Cache, so every request
    // the builder factory makes for it gets the same instance.
    this.provideHttpCacheProvider = DoubleCheck.provider(
        NetworkModule_ProvideHttpCacheFactory.create(networkModuleParam, applicationProvider));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpLoggingInterceptorFactory
                .create(networkModuleParam, buildInfoProvider));
    // Not cached: the default client and each API get a builder of their own, so the interceptors
    // one API adds do not reach another client.
    this.provideOkHttpClientBuilderProvider =
            NetworkModule_ProvideOkHttpClientBuilderFactory.create(
                networkModuleParam,
                buildInfoProvider,
                provideHttpCacheProvider,
                provideHttpLoggingInterceptorProvider);
    // Cached and made from a builder of its own; ShortUrlService and the URL shortener receive
    // this same client rather than a builder.
    this.provideDefaultOkHttpClientProvider = DoubleCheck.provider(
        NetworkModule_ProvideDefaultOkHttpClientFactory
            .create(networkModuleParam, provideOkHttpClientBuilderProvider));
    this.rxSchedulersProvider = new RxSchedulersProxy(networkDependenciesParam);
    this.errorHandlerProvider = new ErrorHandlerProxy(networkDependenciesParam);
    // The same call adapter factory serves CalbelorApi and ShortUrlService, so both use one
    // scheduler and error-handling setup.
    this.provideCallAdapterFactoryProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCallAdapterFactoryFactory
                .create(networkModuleParam, rxSchedulersProvider, errorHandlerProvider));
    this.developerPreferencesProvider =
        new DeveloperPreferencesProxy(networkDependenciesParam);
    this.analyticsIdsProvider = new AnalyticsIdsProxy(networkDependenciesParam);
    // Token and host are plain proxies without caching, so every get() from the factories that
    // take them reads NetworkDependencies again.
    this.tokenProvider = new TokenProxy(networkDependenciesParam);
    this.hostProvider = new HostProxy(networkDependenciesParam);
    // Cached, so CalbelorApi and AccountService receive the same interceptor instance, made from
    // the Application, analytics ids, build info, token and host.
    this.provideCalbelorApiInterceptorProvider =
        DoubleCheck
            .provider(NetworkModule_ProvideCalbelorApiInterceptorFactory.create(
                networkModuleParam,
                applicationProvider,
                analyticsIdsProvider,
                buildInfoProvider,
                tokenProvider,
                hostProvider));
    // Made from build info and developer preferences; of the factories here, only the CalbelorApi
    // factory takes it.
    this.provideForceABInterceptorProvider = DoubleCheck.provider(
        NetworkModule_ProvideForceABInterceptorFactory
            .create(networkModuleParam, buildInfoProvider, developerPreferencesProvider));
    // Receives the builder provider rather than a finished client, and takes the token and host
    // providers directly as well as through the interceptor.
    this.provideCalbelorApiProvider =
        DoubleCheck.provider(NetworkModule_ProvideCalbelorApiFactory.create(
            networkModuleParam,
            buildInfoProvider,
            provideOkHttpClientBuilderProvider,
            provideCallAdapterFactoryProvider,
            developerPreferencesProvider,
            provideCalbelorApiInterceptorProvider,
            provideForceABInterceptorProvider,
            tokenProvider,
            hostProvider));
    // Depends on nothing but the module.
    this.provideDeeplinkDecoderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDeeplinkDecoderFactory.create(networkModuleParam));
    this.provideShortUrlServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideShortUrlServiceFactory
                .create(
                    networkModuleParam,
                    provideDefaultOkHttpClientProvider,
                    provideCallAdapterFactoryProvider,
                    developerPreferencesProvider));
    // Created with the factory's constructor rather than create(); the DoubleCheck wrapper still
    // gives a single instance like the other cached providers.
    this.provideUrlShortenerProvider =
        DoubleCheck.provider(
            new NetworkModule_ProvideUrlShortenerFactory(
                networkModuleParam, buildInfoProvider, provideDefaultOkHttpClientProvider,
                provideShortUrlServiceProvider));
    this.authJwtProvider = new AuthJwtProxy(networkDependenciesParam);
    // Not wrapped in DoubleCheck, so this level keeps no JwtHeaderInterceptor; each get() goes to
    // the factory, which was handed the uncached AuthJwtProxy.
    this.provideJwtHeaderInterceptorProvider =
        new NetworkModule_ProvideJwtHeaderInterceptorFactory(networkModuleParam, authJwtProvider);
    // Shares the builder provider, the call adapter factory and the Calbelor interceptor with
    // CalbelorApi, and also receives the JWT header interceptor provider.
    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAccountServiceFactory
                .create(
                    networkModuleParam,
                    provideOkHttpClientBuilderProvider,
                    provideCallAdapterFactoryProvider,
                    developerPreferencesProvider,
                    provideCalbelorApiInterceptorProvider,
                    provideJwtHeaderInterceptorProvider));
    // Made from the cached AccountService, so the AccountApi returned by accountApi() and that
    // service both live as long as this component.
    this.provideProfileApiProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideProfileApiFactory
                .create(networkModuleParam, provideAccountServiceProvider));
  }

  @Override
  public OkHttpClient defaultOkHttpClient() {
    // Each accessor only calls get() on its cached provider, so the first call may trigger
    // creation of the objects that provider depends on.
    return provideDefaultOkHttpClientProvider.get();
  }

  @Override
  public CalbelorApi calbelorApi() {
    return provideCalbelorApiProvider.get();
  }

  @Override
  public DeeplinkDecoder deeplinkDecoder() {
    return provideDeeplinkDecoderProvider.get();
  }

  @Override
  public UrlShortener urlShortener() {
    return provideUrlShortenerProvider.get();
  }

  @Override
  public AccountApi accountApi() {
    return provideProfileApiProvider.get();
  }

  /**
   * Both setters reject null at once through checkNotNull, so build() reports a missing part only
   * when its setter was never called.
   */
  public static final class Builder {
    public NetworkModule networkModule;

    public NetworkDependencies networkDependencies;

    private Builder() {}

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkDependencies(NetworkDependencies networkDependencies) {
      this.networkDependencies = Preconditions.checkNotNull(networkDependencies);
      return this;
    }

    /**
     * Each call creates a new component with its own cached objects, so calling build() twice
     * gives two separate sets of clients and APIs.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName()
            + " must be set");
      }
      if (networkDependencies == null) {
        throw new IllegalStateException(NetworkDependencies.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerNetworkComponent(networkModule, networkDependencies);
    }
  }

  /**
   * All proxies below follow one pattern: they hold NetworkDependencies, forward get() to the
   * matching method without caching, and turn a null result into NullPointerException at the point
   * of use.
   */
  private static class AnalyticsIdsProxy implements Provider<AnalyticsIdsProvider> {
    public final NetworkDependencies networkDependencies;

    public AnalyticsIdsProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AnalyticsIdsProvider get() {
      AnalyticsIdsProvider provided = networkDependencies.analyticsIdsProvider();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class AuthJwtProxy implements Provider<AuthJwtProvider> {
    public final NetworkDependencies networkDependencies;

    public AuthJwtProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public AuthJwtProvider get() {
      // A null here surfaces whenever the uncached JWT header interceptor factory asks for it, not
      // when the component is built.
      AuthJwtProvider provided = networkDependencies.authJwtProvider();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ApplicationProxy implements Provider<Application> {
    public final NetworkDependencies networkDependencies;

    public ApplicationProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public Application get() {
      Application provided = networkDependencies.application();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class BuildInfoProxy implements Provider<BuildInfo> {
    public final NetworkDependencies networkDependencies;

    public BuildInfoProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public BuildInfo get() {
      // BuildInfo feeds the logging interceptor, the client builder, both API interceptors,
      // CalbelorApi and the URL shortener, so a null here fails the first of these to be created.
      BuildInfo provided = networkDependencies.buildInfo();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class DeveloperPreferencesProxy implements Provider<DeveloperPreferences> {
    public final NetworkDependencies networkDependencies;

    public DeveloperPreferencesProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public DeveloperPreferences get() {
      DeveloperPreferences provided = networkDependencies.developerPreferences();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class ErrorHandlerProxy implements Provider<NetworkErrorHandler> {
    public final NetworkDependencies networkDependencies;

    public ErrorHandlerProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public NetworkErrorHandler get() {
      NetworkErrorHandler provided = networkDependencies.errorHandler();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * A null host surfaces only when the Calbelor API interceptor or the API itself is first
   * created.
   */
  private static class HostProxy implements Provider<String> {
    public final NetworkDependencies networkDependencies;

    public HostProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public String get() {
      String provided = networkDependencies.host();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  private static class RxSchedulersProxy implements Provider<RxSchedulers> {
    public final NetworkDependencies networkDependencies;

    public RxSchedulersProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public RxSchedulers get() {
      // Needed only by the call adapter factory, which is cached, so a null scheduler set fails
      // when that factory is first built.
      RxSchedulers provided = networkDependencies.rxSchedulers();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Like the host, the token is read on demand, so a null one fails when the Calbelor interceptor
   * or CalbelorApi is first created rather than at build().
   */
  private static class TokenProxy implements Provider<String> {
    public final NetworkDependencies networkDependencies;

    public TokenProxy(NetworkDependencies networkDependencies) {
      this.networkDependencies = networkDependencies;
    }

    @Override
    public String get() {
      String provided = networkDependencies.token();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
