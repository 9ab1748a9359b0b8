/*
 * Hands out the SharingIntents held in a SharingIntentsModule's sharingIntents field and refuses
 * null. get() creates nothing; every call returns what that single field currently holds.
 */
package com.calbelor.ui.screen.hotel.sharing.custom;

import com.calbelor.ui.screen.hotel.sharing.SharingIntents;

import java.util.Objects;

import javax.inject.Provider;

public final class SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory implements Provider {

    public final SharingBottomSheetComponent.SharingIntentsModule module;

    public SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory(final SharingBottomSheetComponent.SharingIntentsModule module) {
        this.module = module;
    }

    public static SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory create(final SharingBottomSheetComponent.SharingIntentsModule module) {
        return new SharingBottomSheetComponent_SharingIntentsModule_ProvideIntentsFactory(module);
    }

    /**
     * The field is read on each call. If it is null, requireNonNull throws a NullPointerException
     * carrying the message below rather than returning null to the caller.
     */
    @Override
    public Object get() {
        SharingIntents sharingIntents = module.sharingIntents;
        Objects.requireNonNull(sharingIntents, "Cannot return null from a non-@Nullable @Provides method");
        return sharingIntents;
    }
}
