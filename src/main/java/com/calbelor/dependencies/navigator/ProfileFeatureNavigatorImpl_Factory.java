/*
 * Creates a fresh ProfileFeatureNavigatorImpl on every get() by pulling one value from each of
 * four providers, with no caching of its own.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.DeveloperScreenNavigator;
import com.calbelor.navigator.RateUsScreenNavigator;
import com.calbelor.navigator.SearchStarterNavigator;

import javax.inject.Provider;

public final class ProfileFeatureNavigatorImpl_Factory implements Provider {
    public final Provider<AuthScreenNavigator> authScreenNavigatorProvider;
    public final Provider<DeveloperScreenNavigator> developerScreenNavigatorProvider;
    public final Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider;
    /**
     * Holds the provider of the search starter navigator, which is passed as the fourth
     * constructor argument.
     */
    public final Provider<SearchStarterNavigator> searchRestarterNavigatorProvider;

    public ProfileFeatureNavigatorImpl_Factory(Provider<AuthScreenNavigator> authScreenNavigatorProvider, Provider<DeveloperScreenNavigator> developerScreenNavigatorProvider, Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider, Provider<SearchStarterNavigator> searchRestarterNavigatorProvider) {
        this.authScreenNavigatorProvider = authScreenNavigatorProvider;
        this.developerScreenNavigatorProvider = developerScreenNavigatorProvider;
        this.rateUsScreenNavigatorProvider = rateUsScreenNavigatorProvider;
        this.searchRestarterNavigatorProvider = searchRestarterNavigatorProvider;
    }

    /**
     * Arguments are evaluated left to right, so the providers are called in the order auth,
     * developer, rate-us, starter. If one throws, the later providers are not called and no
     * navigator is built.
     */
    @Override
    public Object get() {
        return new ProfileFeatureNavigatorImpl(this.authScreenNavigatorProvider.get(), this.developerScreenNavigatorProvider.get(), this.rateUsScreenNavigatorProvider.get(), this.searchRestarterNavigatorProvider.get());
    }
}
