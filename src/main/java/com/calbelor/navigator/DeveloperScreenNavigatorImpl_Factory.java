/*
 * Each get() returns a new DeveloperScreenNavigatorImpl; the input-free factory itself is shared
 * as InstanceHolder.INSTANCE.
 */
package com.calbelor.navigator;

import javax.inject.Provider;

public final class DeveloperScreenNavigatorImpl_Factory implements Provider {

    public static final class InstanceHolder {
        public static final DeveloperScreenNavigatorImpl_Factory INSTANCE = new DeveloperScreenNavigatorImpl_Factory();
    }

    public Object get() {
        return new DeveloperScreenNavigatorImpl();
    }
}
