/*
 * Builds the price filter presenter for the search card by handing an interactor, schedulers, a
 * price formatter, search preferences and filters analytics to the module's
 * providePriceFilterPresenter method, and rejects a null result. get() pulls each dependency from
 * its provider, while the static method lets a caller that already holds those objects skip the
 * providers.
 */
package com.calbelor.ui.screen.search.list.card.price;

import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.ui.screen.filters.price.PriceFilterContract;
import com.calbelor.ui.screen.filters.price.PriceFilterPresenter;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PriceFilterCardModule_ProvidePriceFilterPresenterFactory implements Factory<PriceFilterPresenter<? super PriceFilterContract.View>> {
  public PriceFilterCardModule module;

  public Provider<PriceFilterCardContract.Interactor> interactorProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<PriceFormatter> priceFormatterProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  public Provider<FiltersAnalyticsInteractor> analyticsInteractorProvider;

  @Override
  public PriceFilterPresenter<? super PriceFilterContract.View> get() {
    // Each provider is asked for its value at the moment get() runs, so every request builds the
    // presenter from whatever the providers hand out then.
    return proxyProvidePriceFilterPresenter(module, interactorProvider.get(), rxSchedulersProvider.get(), priceFormatterProvider.get(), searchPreferencesProvider.get(), analyticsInteractorProvider.get());
  }

  public static PriceFilterPresenter<? super PriceFilterContract.View> proxyProvidePriceFilterPresenter(PriceFilterCardModule instance, PriceFilterCardContract.Interactor interactor, RxSchedulers rxSchedulers, PriceFormatter priceFormatter, SearchPreferences searchPreferences, FiltersAnalyticsInteractor analyticsInteractor) {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.providePriceFilterPresenter(interactor, rxSchedulers, priceFormatter, searchPreferences, analyticsInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
