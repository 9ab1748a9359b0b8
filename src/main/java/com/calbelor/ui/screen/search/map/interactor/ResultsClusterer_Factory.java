/*
 * Supplies a new ResultsClusterer on each get() call, asking the stored provider for a
 * ValueProvider at that moment rather than once up front.
 */
package com.calbelor.ui.screen.search.map.interactor;

import com.ixdelia.utils.resources.ValueProvider;

import javax.inject.Provider;

public final class ResultsClusterer_Factory implements Provider {
    public final Provider<ValueProvider> valueProvider;

    public ResultsClusterer_Factory(Provider<ValueProvider> valueProviderProvider) {
        this.valueProvider = valueProviderProvider;
    }

    @Override
    public Object get() {
        return new ResultsClusterer(valueProvider.get());
    }
}
