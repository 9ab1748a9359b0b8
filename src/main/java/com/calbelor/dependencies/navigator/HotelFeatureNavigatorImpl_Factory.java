package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.SearchFormScreenNavigator;

import javax.inject.Provider;

/**
 * Creates a new HotelFeatureNavigatorImpl on every get(). Any single-instance behaviour comes only
 * from the DoubleCheck wrapper the component puts around this factory.
 */
public final class HotelFeatureNavigatorImpl_Factory implements Provider {
    public final Provider<AuthScreenNavigator> authScreenNavigatorProvider;
    public final Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;

    public HotelFeatureNavigatorImpl_Factory(Provider<AuthScreenNavigator> authScreenNavigatorProvider, Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider) {
        this.authScreenNavigatorProvider = authScreenNavigatorProvider;
        this.searchFormScreenNavigatorProvider = searchFormScreenNavigatorProvider;
    }

    @Override
    public Object get() {
        // The auth navigator is passed first and the search form navigator second, matching the
        // constructor's parameter order.
        return new HotelFeatureNavigatorImpl(this.authScreenNavigatorProvider.get(), this.searchFormScreenNavigatorProvider.get());
    }
}
