/*
 * Supplies a PriceFormatter, a CurrencySignFormatter and a SearchProgressBarInteractor, all built
 * from a CoreSearchDependencies object. Five adapter providers read BuildInfo, ProfilePreferences,
 * CurrencyRepository, SearchRepository and RxSchedulers from the dependencies. Both formatters
 * take the first three, and the interactor takes the last two. Each of the three results is
 * created on its first request and reused for the life of the component.
 */
package com.calbelor.core.search.di;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.CurrencySignFormatterImpl;
import com.calbelor.core.search.priceformatter.CurrencySignFormatterImpl_Factory;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatterImpl;
import com.calbelor.core.search.priceformatter.PriceFormatterImpl_Factory;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.core.search.progress.SearchProgressBarInteractorImpl;
import com.calbelor.core.search.progress.SearchProgressBarInteractorImpl_Factory;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerCoreSearchComponent implements CoreSearchComponent {
  /**
   * The five adapter fields do no caching; each get() calls the matching dependency method again.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<CurrencyRepository> currencyRepositoryProvider;

  /**
   * Behind DoubleCheck, the first get() builds PriceFormatterImpl and later calls return that
   * object.
   */
  public Provider<PriceFormatterImpl> priceFormatterImplProvider;

  /**
   * Cached separately, so the two formatters are distinct objects even though they receive the
   * same three providers.
   */
  public Provider<CurrencySignFormatterImpl> currencySignFormatterImplProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchProgressBarInteractorImpl> searchProgressBarInteractorImplProvider;

  public DaggerCoreSearchComponent(final CoreSearchDependencies deps) {

    // Order matters: each factory keeps the provider fields as they stand when it is built. The
    // three shared adapters must exist before either formatter factory.
    this.buildInfoProvider = new com_calbelor_core_search_di_CoreSearchDependencies_buildInfo(deps);
    this.profilePreferencesProvider = new com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences(deps);
    this.currencyRepositoryProvider = new com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository(deps);
    // Nothing is read from the dependencies yet; the factory only stores the providers until the
    // first priceFormatter() call.
    this.priceFormatterImplProvider = DoubleCheck.provider(new PriceFormatterImpl_Factory(
        buildInfoProvider, profilePreferencesProvider, currencyRepositoryProvider));
    this.currencySignFormatterImplProvider = DoubleCheck.provider(
        new CurrencySignFormatterImpl_Factory(buildInfoProvider, profilePreferencesProvider,
        currencyRepositoryProvider));
    // These two adapters are needed only by the interactor factory, so they just have to precede
    // it.
    this.searchRepositoryProvider = new com_calbelor_core_search_di_CoreSearchDependencies_searchRepository(deps);
    this.rxSchedulersProvider = new com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers(deps);
    this.searchProgressBarInteractorImplProvider = DoubleCheck.provider(
        new SearchProgressBarInteractorImpl_Factory(searchRepositoryProvider,
        rxSchedulersProvider));
  }

  @Override
  public PriceFormatter priceFormatter() {
    // The first call fetches BuildInfo, ProfilePreferences and CurrencyRepository and builds the
    // formatter.
    return priceFormatterImplProvider.get();
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    // Independent of priceFormatter(): requesting one does not create the other, and each fetches
    // the shared dependencies when first built.
    return currencySignFormatterImplProvider.get();
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    // The first call pulls SearchRepository and RxSchedulers and builds the interactor; later
    // calls return the same object.
    return searchProgressBarInteractorImplProvider.get();
  }

  public static class com_calbelor_core_search_di_CoreSearchDependencies_buildInfo implements Provider<BuildInfo> {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_buildInfo(final CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public BuildInfo get() {
      final BuildInfo buildInfo = coreSearchDependencies.buildInfo();
      // A null BuildInfo throws NullPointerException on the first formatter request, not when the
      // component is built.
      Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
      return buildInfo;
    }
  }

  public static class com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_profilePreferences(final CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public ProfilePreferences get() {
      final ProfilePreferences profilePreferences = coreSearchDependencies.profilePreferences();
      // A null ProfilePreferences fails the same way when either formatter is first requested.
      Objects.requireNonNull(profilePreferences, "Cannot return null from a non-@Nullable component method");
      return profilePreferences;
    }
  }

  public static class com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository implements Provider<CurrencyRepository> {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_currencyRepository(final CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public CurrencyRepository get() {
      final CurrencyRepository currencyRepository = coreSearchDependencies.currencyRepository();
      // A null CurrencyRepository likewise fails when a formatter is first built.
      Objects.requireNonNull(currencyRepository, "Cannot return null from a non-@Nullable component method");
      return currencyRepository;
    }
  }

  public static class com_calbelor_core_search_di_CoreSearchDependencies_searchRepository implements Provider<SearchRepository> {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_searchRepository(final CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public SearchRepository get() {
      final SearchRepository searchRepository = coreSearchDependencies.searchRepository();
      // A null SearchRepository fails on the first searchProgressBarInteractor() call.
      Objects.requireNonNull(searchRepository, "Cannot return null from a non-@Nullable component method");
      return searchRepository;
    }
  }

  public static class com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreSearchDependencies coreSearchDependencies;

    public com_calbelor_core_search_di_CoreSearchDependencies_rxSchedulers(final CoreSearchDependencies coreSearchDependencies) {
      this.coreSearchDependencies = coreSearchDependencies;
    }

    @Override
    public RxSchedulers get() {
      final RxSchedulers rxSchedulers = coreSearchDependencies.rxSchedulers();
      // A null RxSchedulers also fails on the first interactor request.
      Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
      return rxSchedulers;
    }
  }
}
