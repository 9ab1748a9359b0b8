/*
 * Builds the location picker's dependency graph from one dependencies object. Two adapter
 * providers read the initial data and the result emitter from that object. A double-checked
 * provider wraps the presenter factory, so every presenter() call on one component returns the
 * same presenter. Components come from the static factory(), whose create rejects a null
 * dependencies object before anything is built. The constructor runs initialize, so all providers
 * exist before presenter() can be called.
 */
package com.calbelor.feature.locationpicker;

import com.ixdelia.maps.model.LatLng;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.SingleEmitter;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerLocationPickerFeatureComponent implements LocationPickerFeatureComponent {

    public Provider<LocationPickerInitialData> initialDataProvider;
    public Provider<SingleEmitter<LatLng>> resultEmitterProvider;
    public Provider<LocationPickerPresenter> locationPickerPresenterProvider;

    public DaggerLocationPickerFeatureComponent(LocationPickerFeatureDependencies dependenciesParam) {
        initialize(dependenciesParam);
    }

    public static LocationPickerFeatureComponent.Factory factory() {
        return new Factory();
    }

    private void initialize(LocationPickerFeatureDependencies dependenciesParam) {
        this.initialDataProvider = new com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData(dependenciesParam);
        this.resultEmitterProvider = new com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter(dependenciesParam);
        // DoubleCheck caches the first presenter built, so the initial data and the emitter are
        // fetched from the dependencies only once per component, at the first presenter() call.
        locationPickerPresenterProvider = DoubleCheck.provider((Provider) new LocationPickerPresenter_Factory(initialDataProvider, resultEmitterProvider));
    }

    @Override
    public LocationPickerPresenter presenter() {
        // The first call builds the presenter; every later call returns that same cached instance.
        return (LocationPickerPresenter) locationPickerPresenterProvider.get();
    }

    public static class com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData implements Provider<LocationPickerInitialData> {
        public final LocationPickerFeatureDependencies locationPickerFeatureDependencies;

        public com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_initialData(LocationPickerFeatureDependencies locationPickerFeatureDependencies) {
            this.locationPickerFeatureDependencies = locationPickerFeatureDependencies;
        }

        @Override
        public LocationPickerInitialData get() {
            // Calls initialData() on every get and throws NullPointerException with this message
            // when the dependencies return null.
            return Objects.requireNonNull(this.locationPickerFeatureDependencies.initialData(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter implements Provider<SingleEmitter<LatLng>> {
        public final LocationPickerFeatureDependencies locationPickerFeatureDependencies;

        public com_calbelor_feature_locationpicker_LocationPickerFeatureDependencies_resultEmitter(LocationPickerFeatureDependencies locationPickerFeatureDependencies) {
            this.locationPickerFeatureDependencies = locationPickerFeatureDependencies;
        }

        @Override
        public SingleEmitter<LatLng> get() {
            // Calls resultEmitter() on every get; a null emitter fails here with a
            // NullPointerException rather than later inside the presenter.
            return Objects.requireNonNull(this.locationPickerFeatureDependencies.resultEmitter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Factory implements LocationPickerFeatureComponent.Factory {
        @Override
        public LocationPickerFeatureComponent create(LocationPickerFeatureDependencies dependencies) {
            // A null dependencies object fails here, before any provider is wired.
            Preconditions.checkNotNull(dependencies);
            return new DaggerLocationPickerFeatureComponent(dependencies);
        }
    }
}
