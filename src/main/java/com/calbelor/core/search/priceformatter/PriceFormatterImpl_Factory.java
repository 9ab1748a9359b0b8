/*
 * Builds a PriceFormatterImpl from the same three providers the currency sign formatter uses:
 * build info, profile preferences and the currency repository. Each get reads all three in that
 * order and constructs a new formatter.
 */
package com.calbelor.core.search.priceformatter;

import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.CurrencyRepository;
import com.ixdelia.utils.BuildInfo;

import javax.inject.Provider;

public final class PriceFormatterImpl_Factory implements Provider {
    public final Provider<BuildInfo> buildInfoProvider;
    public final Provider<ProfilePreferences> profilePreferencesProvider;
    public final Provider<CurrencyRepository> currencyRepositoryProvider;

    public PriceFormatterImpl_Factory(Provider<BuildInfo> buildInfoProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<CurrencyRepository> currencyRepositoryProvider) {
        this.buildInfoProvider = buildInfoProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.currencyRepositoryProvider = currencyRepositoryProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two get calls give two distinct formatters, even if the providers
        // return shared values.
        return new PriceFormatterImpl(buildInfoProvider.get(), profilePreferencesProvider.get(), currencyRepositoryProvider.get());
    }
}
