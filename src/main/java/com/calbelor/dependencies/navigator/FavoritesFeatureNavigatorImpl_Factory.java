/*
 * Creates a new FavoritesFeatureNavigatorImpl each time get() is called. Its
 * SearchFormScreenNavigator is resolved through the stored provider at that moment, not when the
 * factory is constructed.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.SearchFormScreenNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesFeatureNavigatorImpl_Factory implements Factory<FavoritesFeatureNavigatorImpl> {
  public final Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;

  public FavoritesFeatureNavigatorImpl_Factory(
      Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider) {
    this.searchFormScreenNavigatorProvider = searchFormScreenNavigatorProvider;
  }

  /**
   * Nothing is cached: two get() calls yield two distinct navigator objects. Whether they share
   * one SearchFormScreenNavigator depends on what the provider returns.
   */
  @Override
  public FavoritesFeatureNavigatorImpl get() {
    return new FavoritesFeatureNavigatorImpl(searchFormScreenNavigatorProvider.get());
  }

  public static FavoritesFeatureNavigatorImpl_Factory create(Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider) {
    return new FavoritesFeatureNavigatorImpl_Factory(searchFormScreenNavigatorProvider);
  }
}
