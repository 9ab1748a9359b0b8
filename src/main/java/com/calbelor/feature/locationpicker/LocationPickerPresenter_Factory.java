/*
 * Builds a new LocationPickerPresenter on every get, fetching the initial data and then the result
 * emitter from their providers at that moment. It keeps no instance, so any single-instance
 * behaviour comes from the caller wrapping it.
 */
package com.calbelor.feature.locationpicker;

import com.ixdelia.maps.model.LatLng;

import io.reactivex.SingleEmitter;

import javax.inject.Provider;

public final class LocationPickerPresenter_Factory implements Provider<LocationPickerPresenter> {

    public final Provider<LocationPickerInitialData> initialDataProvider;
    public final Provider<SingleEmitter<LatLng>> resultEmitterProvider;

    public LocationPickerPresenter_Factory(Provider<LocationPickerInitialData> initialDataProvider, Provider<SingleEmitter<LatLng>> resultEmitterProvider) {
        this.initialDataProvider = initialDataProvider;
        this.resultEmitterProvider = resultEmitterProvider;
    }

    @Override
    public LocationPickerPresenter get() {
        // Java evaluates arguments left to right, so the initial data provider is queried before
        // the emitter provider.
        return new LocationPickerPresenter(initialDataProvider.get(), resultEmitterProvider.get());
    }
}
