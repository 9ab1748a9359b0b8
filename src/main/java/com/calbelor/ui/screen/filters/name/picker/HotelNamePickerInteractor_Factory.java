/*
 * Builds a new HotelNamePickerInteractor on every get(), asking each of its three providers for a
 * value at that moment. It does no caching itself; the picker component wraps it in DoubleCheck so
 * it runs once per component.
 */
package com.calbelor.ui.screen.filters.name.picker;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelNamePickerInteractor_Factory implements Provider<HotelNamePickerInteractor> {
    public final Provider<Filters> filtersProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public final Provider<SearchRepository> searchRepositoryProvider;

    /**
     * The parameters follow the interactor constructor's order (filters, search repository,
     * schedulers), not the field declaration order.
     */
    public HotelNamePickerInteractor_Factory(
            Provider<Filters> filtersProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<RxSchedulers> rxSchedulersProvider) {
        this.filtersProvider = filtersProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    @Override
    public HotelNamePickerInteractor get() {
        return new HotelNamePickerInteractor(
                filtersProvider.get(), searchRepositoryProvider.get(), rxSchedulersProvider.get());
    }
}
