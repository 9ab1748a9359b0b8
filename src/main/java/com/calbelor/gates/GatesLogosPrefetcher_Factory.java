/*
 * Builds a new GatesLogosPrefetcher each time get() is called, taking the Resources and DeviceInfo
 * from their providers at that moment; nothing is cached here, so any reuse depends on whoever
 * wraps this provider.
 */
package com.calbelor.gates;

import android.content.res.Resources;

import com.ixdelia.utils.DeviceInfo;

import javax.inject.Provider;

public final class GatesLogosPrefetcher_Factory implements Provider {
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<Resources> resourcesProvider;

    public GatesLogosPrefetcher_Factory(Provider<Resources> resourcesProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.resourcesProvider = resourcesProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public final Object get() {
        // Resources is read before DeviceInfo, and both are handed straight to the constructor.
        Resources resources = this.resourcesProvider.get();
        DeviceInfo deviceInfo = this.deviceInfoProvider.get();
        return new GatesLogosPrefetcher(resources, deviceInfo);
    }
}
