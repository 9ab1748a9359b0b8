/*
 * Creates a fresh SearchFeatureNavigatorImpl on every get() from the rate-us, search form and
 * search starter screen navigators, caching nothing itself.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.RateUsScreenNavigator;
import com.calbelor.navigator.SearchFormScreenNavigator;
import com.calbelor.navigator.SearchStarterNavigator;

import javax.inject.Provider;

public final class SearchFeatureNavigatorImpl_Factory implements Provider {
    public final Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider;
    public final Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;
    public final Provider<SearchStarterNavigator> searchStarterNavigatorProvider;

    /**
     * Stores the three providers without calling any of them.
     */
    public SearchFeatureNavigatorImpl_Factory(Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider, Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider, Provider<SearchStarterNavigator> searchStarterNavigatorProvider) {
        this.rateUsScreenNavigatorProvider = rateUsScreenNavigatorProvider;
        this.searchFormScreenNavigatorProvider = searchFormScreenNavigatorProvider;
        this.searchStarterNavigatorProvider = searchStarterNavigatorProvider;
    }

    @Override
    public Object get() {
        // The three providers are called left to right, once each per get(); a failure in any of
        // them propagates and leaves no instance built.
        return new SearchFeatureNavigatorImpl(this.rateUsScreenNavigatorProvider.get(), this.searchFormScreenNavigatorProvider.get(), this.searchStarterNavigatorProvider.get());
    }
}
