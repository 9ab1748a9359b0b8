/*
 * Supplies the SearchFormDataInteractor by calling
 * SearchFormModule.provideSearchFormDataRepository with AppPreferences. get() goes through
 * provideInstance, which fetches preferences, then through proxyProvideSearchFormDataRepository,
 * which rejects a null result. The factory caches nothing itself. DaggerSearchFormComponent wraps
 * it in DoubleCheck, so there the module method runs once per component and all pickers share that
 * interactor.
 */
package com.calbelor.ui.screen.searchform.nested;

import com.calbelor.preferences.AppPreferences;
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFormComponent_SearchFormModule_ProvideSearchFormDataRepositoryFactory implements Factory<SearchFormDataInteractor> {
  private final SearchFormComponent.SearchFormModule module;

  private final Provider<AppPreferences> appPreferencesProvider;

  public SearchFormComponent_SearchFormModule_ProvideSearchFormDataRepositoryFactory(
      SearchFormComponent.SearchFormModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SearchFormDataInteractor get() {
    return provideInstance(module, appPreferencesProvider);
  }

  public static SearchFormDataInteractor provideInstance(SearchFormComponent.SearchFormModule module,
      Provider<AppPreferences> appPreferencesProvider) {
    // Preferences are fetched at call time; in the search form component this provider asks
    // CalbelorComponent again and throws if it returns null.
    return proxyProvideSearchFormDataRepository(module, appPreferencesProvider.get());
  }

  public static SearchFormComponent_SearchFormModule_ProvideSearchFormDataRepositoryFactory create(
      SearchFormComponent.SearchFormModule module, Provider<AppPreferences> appPreferencesProvider) {
    return new SearchFormComponent_SearchFormModule_ProvideSearchFormDataRepositoryFactory(module, appPreferencesProvider);
  }

  public static SearchFormDataInteractor proxyProvideSearchFormDataRepository(
      SearchFormComponent.SearchFormModule instance, AppPreferences appPreferences) {
    return Preconditions.checkNotNull(instance.provideSearchFormDataRepository(appPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
