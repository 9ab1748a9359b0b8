/*
 * Creates a new HotelFeatureNavigatorImpl on each get() from the search form screen navigator;
 * reuse of one instance comes from a caching wrapper around this factory, not from the factory
 * itself.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.SearchFormScreenNavigator;

import javax.inject.Provider;

public final class HotelFeatureNavigatorImpl_Factory implements Provider {
    public final Provider<AuthScreenNavigator> authScreenNavigatorProvider;
    public final Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;

    /**
     * Only stores the providers; neither is invoked until get().
     */
    public HotelFeatureNavigatorImpl_Factory(Provider<AuthScreenNavigator> authScreenNavigatorProvider, Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider) {
        this.authScreenNavigatorProvider = authScreenNavigatorProvider;
        this.searchFormScreenNavigatorProvider = searchFormScreenNavigatorProvider;
    }

    @Override
    public Object get() {
        // The constructor takes only the search form navigator; the auth navigator is not used.
        return new HotelFeatureNavigatorImpl(this.searchFormScreenNavigatorProvider.get());
    }
}
