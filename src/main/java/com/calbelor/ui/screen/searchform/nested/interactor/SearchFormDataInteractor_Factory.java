/*
 * Supplies a new SearchFormDataInteractor per get() call, built from the initial SearchParams,
 * search preferences and profile preferences providers, each resolved at call time.
 */
package com.calbelor.ui.screen.searchform.nested.interactor;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.model.SearchParams;

import javax.inject.Provider;

public final class SearchFormDataInteractor_Factory implements Provider {
  public final Provider<SearchParams> initialSearchParamsProvider;

  public final Provider<SearchPreferences> searchPreferencesProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public SearchFormDataInteractor_Factory(
      Provider<SearchParams> initialSearchParamsProvider,
      Provider<SearchPreferences> searchPreferencesProvider,
      Provider<ProfilePreferences> profilePreferencesProvider) {
    this.initialSearchParamsProvider = initialSearchParamsProvider;
    this.searchPreferencesProvider = searchPreferencesProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
  }

  @Override
  public Object get() {
    // Argument order mirrors the interactor constructor. The SearchParams value is whatever the
    // binding behind initialSearchParamsProvider returns at the moment get() runs.
    return new SearchFormDataInteractor(
        initialSearchParamsProvider.get(),
        searchPreferencesProvider.get(),
        profilePreferencesProvider.get());
  }
}
