/*
 * Acts as a javax.inject Provider of the poi-zone selector interactor and gives the same result as
 * the module's provide method. Each get call pulls the API, the search parameters and the string
 * provider from their own providers, then wraps the parameters in Maybe.just before building the
 * interactor.
 */
package com.calbelor.ui.screen.search.map;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.map.poizone.selector.PoiZoneSelectorInteractor;
import com.ixdelia.utils.resources.StringProvider;

import io.reactivex.Maybe;

import java.util.Objects;

import javax.inject.Provider;

public final class ResultsMapModule_ProvidePoiZoneSelectorInteractorFactory implements Provider<PoiZoneSelectorInteractor> {
  public final ResultsMapModule module;

  public final Provider<CalbelorApi> apiProvider;

  public final Provider<SearchParams> searchParamsProvider;

  public final Provider<StringProvider> stringProvider;

  public ResultsMapModule_ProvidePoiZoneSelectorInteractorFactory(ResultsMapModule module,
      Provider<CalbelorApi> apiProvider, Provider<SearchParams> searchParamsProvider,
      Provider<StringProvider> stringProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.searchParamsProvider = searchParamsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PoiZoneSelectorInteractor get() {
    // Nothing is cached, so each get builds a new interactor; whether its dependencies are shared
    // instances is decided by the injected providers.
    CalbelorApi api = apiProvider.get();
    SearchParams searchParams = searchParamsProvider.get();
    StringProvider strings = stringProvider.get();
    Objects.requireNonNull(module);
    return new PoiZoneSelectorInteractor(api, Maybe.just(searchParams), strings);
  }
}
