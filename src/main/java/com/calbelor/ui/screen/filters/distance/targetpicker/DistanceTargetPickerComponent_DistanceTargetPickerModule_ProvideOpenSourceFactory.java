/*
 * Supplies a DistanceTargetPickerOpenSource through dependency injection by calling the module's
 * provideOpenSource, which takes no arguments. get forwards to provideInstance, which forwards to
 * proxyProvideOpenSource, where the call is made and the result checked.
 */
package com.calbelor.ui.screen.filters.distance.targetpicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideOpenSourceFactory implements Factory<DistanceTargetPickerOpenSource> {
    private final DistanceTargetPickerComponent.DistanceTargetPickerModule module;

    public DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideOpenSourceFactory(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module) {
        this.module = module;
    }

    @Override
    public DistanceTargetPickerOpenSource get() {
        return provideInstance(module);
    }

    public static DistanceTargetPickerOpenSource provideInstance(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module) {
        // Nothing is cached, so each get() calls the module again.
        return proxyProvideOpenSource(module);
    }

    /**
     * Just wraps the module; a null module fails only when get() calls through it.
     */
    public static DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideOpenSourceFactory create(
            DistanceTargetPickerComponent.DistanceTargetPickerModule module) {
        return new DistanceTargetPickerComponent_DistanceTargetPickerModule_ProvideOpenSourceFactory(
                module);
    }

    public static DistanceTargetPickerOpenSource proxyProvideOpenSource(
            DistanceTargetPickerComponent.DistanceTargetPickerModule instance) {
        // A null return throws NullPointerException carrying the message below instead of being
        // returned.
        return Preconditions.checkNotNull(
                instance.provideOpenSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
