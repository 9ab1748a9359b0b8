/*
 * Builds a new AuthScreenNavigatorImpl on each get(); InstanceHolder holds the one shared factory,
 * created on its first use.
 */
package com.calbelor.navigator;

import javax.inject.Provider;

public final class AuthScreenNavigatorImpl_Factory implements Provider {

    public static final class InstanceHolder {
        public static final AuthScreenNavigatorImpl_Factory INSTANCE = new AuthScreenNavigatorImpl_Factory();
    }

    public Object get() {
        return new AuthScreenNavigatorImpl();
    }
}
