/*
 * Builds a CurrencySignFormatterImpl from three injected providers: build info, profile
 * preferences and the currency repository. Each get call asks every provider for its value, in
 * that order, and passes the values straight to the constructor.
 */
package com.calbelor.core.search.priceformatter;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CurrencyRepository;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class CurrencySignFormatterImpl_Factory implements Provider {
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<CurrencyRepository> currencyRepositoryProvider;

    public CurrencySignFormatterImpl_Factory(Provider<BuildInfo> buildInfoProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
        this.buildInfoProvider = buildInfoProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
    }

    @Override
    public Object get() {
        // No instance is kept here, so each call yields a new formatter. Wrap this factory in a
        // caching provider such as DoubleCheck if one shared formatter is wanted.
        return new CurrencySignFormatterImpl(buildInfoProvider.get(), profilePreferencesProvider.get(), currencyRepositoryProvider.get());
    }
}
