/*
 * Creates a new HotelNamePickerPresenter on every get(), passing schedulers and an interactor
 * fetched from its providers at that moment. Caching is left to the caller; the picker component
 * applies DoubleCheck to it.
 */
package com.calbelor.ui.screen.filters.name.picker;

import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class HotelNamePickerPresenter_Factory implements Provider<HotelNamePickerPresenter> {
    public final Provider<HotelNamePickerContract.Interactor> interactorProvider;

    public final Provider<RxSchedulers> rxSchedulersProvider;

    public HotelNamePickerPresenter_Factory(
            Provider<RxSchedulers> rxSchedulersProvider,
            Provider<HotelNamePickerContract.Interactor> interactorProvider) {
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public HotelNamePickerPresenter get() {
        return new HotelNamePickerPresenter(rxSchedulersProvider.get(), interactorProvider.get());
    }
}
