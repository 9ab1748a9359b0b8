/*
 * Creates a new SearchFormFeatureNavigatorImpl on each get(), wrapping the navigator from its
 * single location picker provider, which is queried once per call.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.LocationPickerScreenNavigator;

import javax.inject.Provider;

public final class SearchFormFeatureNavigatorImpl_Factory implements Provider {
    public final Provider<LocationPickerScreenNavigator> locationPickerScreenNavigatorProvider;

    public SearchFormFeatureNavigatorImpl_Factory(Provider<LocationPickerScreenNavigator> locationPickerScreenNavigatorProvider) {
        this.locationPickerScreenNavigatorProvider = locationPickerScreenNavigatorProvider;
    }

    @Override
    public Object get() {
        return new SearchFormFeatureNavigatorImpl(this.locationPickerScreenNavigatorProvider.get());
    }
}
