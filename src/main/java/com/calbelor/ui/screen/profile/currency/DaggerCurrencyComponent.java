/*
 * Wires the currency screen's presenter from dependencies owned by a parent CalbelorComponent.
 * Builder collects that parent and build() constructs the component. initialize() wraps the parent
 * in four forwarding providers that feed CurrencyPresenter_Factory, then wraps that factory in
 * DoubleCheck. As a result, presenter() creates the presenter lazily on its first call and returns
 * that same instance afterwards. Nothing is fetched from the parent until that first call.
 */
package com.calbelor.ui.screen.profile.currency;

import com.calbelor.common.currency.CurrenciesRepository;
import com.calbelor.dependencies.CalbelorComponent;
import com.calbelor.preferences.AppPreferences;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Can only be created through Builder, which requires a CalbelorComponent. The four nested
 * providers forward every lookup to that parent component.
 */
public final class DaggerCurrencyComponent implements CurrencyComponent {
  private AppRouterProvider appRouterProvider;

  private RxSchedulersProvider rxSchedulersProvider;

  private AppPreferencesProvider getAppPreferencesProvider;

  private CurrenciesRepositoryProvider currenciesRepositoryProvider;

  /**
   * Memoizing provider, so the presenter lives as long as this component instance.
   */
  private Provider<CurrencyPresenter> currencyPresenterProvider;

  private DaggerCurrencyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These four providers only store the parent reference, and they must be built before the
    // presenter factory below, which captures them when it is created.
    this.appRouterProvider = new AppRouterProvider(builder.calbelorComponent);
    this.rxSchedulersProvider = new RxSchedulersProvider(builder.calbelorComponent);
    this.getAppPreferencesProvider = new AppPreferencesProvider(builder.calbelorComponent);
    this.currenciesRepositoryProvider = new CurrenciesRepositoryProvider(builder.calbelorComponent);
    // DoubleCheck computes the value once under locking, so concurrent first calls to presenter()
    // still yield a single presenter.
    this.currencyPresenterProvider = DoubleCheck.provider(CurrencyPresenter_Factory.create(appRouterProvider, rxSchedulersProvider, getAppPreferencesProvider, currenciesRepositoryProvider));
  }

  @Override
  public CurrencyPresenter presenter() {
    // The first call resolves all four dependencies from the parent and builds the presenter;
    // later calls return the cached one.
    return currencyPresenterProvider.get();
  }

  public static final class Builder {
    private CalbelorComponent calbelorComponent;

    private Builder() {
    }

    /**
     * Fails at build time when calbelorComponent was never set, instead of failing at the first
     * dependency lookup.
     */
    public CurrencyComponent build() {
      if (calbelorComponent == null) {
        throw new IllegalStateException(CalbelorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCurrencyComponent(this);
    }

    public Builder calbelorComponent(CalbelorComponent calbelorComponent) {
      // Passing null throws NullPointerException here, so build() fails only when this setter was
      // never called.
      this.calbelorComponent = Preconditions.checkNotNull(calbelorComponent);
      return this;
    }
  }

  private static class AppRouterProvider implements Provider<AppRouter> {
    private final CalbelorComponent calbelorComponent;

    AppRouterProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppRouter get() {
      // Asks the parent on every call rather than caching, and a null result throws
      // NullPointerException with this message; the three providers below follow the same pattern.
      return Preconditions.checkNotNull(calbelorComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxSchedulersProvider implements Provider<RxSchedulers> {
    private final CalbelorComponent calbelorComponent;

    RxSchedulersProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(calbelorComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppPreferencesProvider implements Provider<AppPreferences> {
    private final CalbelorComponent calbelorComponent;

    AppPreferencesProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNull(calbelorComponent.getAppPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CurrenciesRepositoryProvider implements Provider<CurrenciesRepository> {
    private final CalbelorComponent calbelorComponent;

    CurrenciesRepositoryProvider(CalbelorComponent calbelorComponent) {
      this.calbelorComponent = calbelorComponent;
    }

    @Override
    public CurrenciesRepository get() {
      return Preconditions.checkNotNull(calbelorComponent.currenciesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
