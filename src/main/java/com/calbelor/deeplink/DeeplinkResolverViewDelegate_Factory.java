/*
 * Builds a DeeplinkResolverViewDelegate around the presenter taken from its single provider.
 */
package com.calbelor.deeplink;

import javax.inject.Provider;

public final class DeeplinkResolverViewDelegate_Factory implements Provider {
    public final Provider<DeeplinkResolverPresenter> deeplinkResolverPresenterProvider;

    public DeeplinkResolverViewDelegate_Factory(Provider<DeeplinkResolverPresenter> deeplinkResolverPresenterProvider) {
        this.deeplinkResolverPresenterProvider = deeplinkResolverPresenterProvider;
    }

    @Override
    public Object get() {
        // With the component's cached presenter provider, every delegate built here shares the
        // same presenter.
        return new DeeplinkResolverViewDelegate(deeplinkResolverPresenterProvider.get());
    }
}
