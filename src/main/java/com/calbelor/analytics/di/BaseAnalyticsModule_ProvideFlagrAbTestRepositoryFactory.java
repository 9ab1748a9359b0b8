/*
 * Supplies the module's AbTestRepository to the graph, substituting a new StubAbTestRepository
 * when the module holds none, so get never returns null.
 */
package com.calbelor.analytics.di;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.abtests.StubAbTestRepository;

public final class BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory implements Provider {
    public final BaseAnalyticsModule module;

    public BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(BaseAnalyticsModule baseAnalyticsModule) {
        this.module = baseAnalyticsModule;
    }

    @Override // javax.inject.Provider
    public Object get() {
        BaseAnalyticsModule module = this.module;
        AbTestRepository abTestRepository = module.abTestRepository;
        // The component wraps this factory in DoubleCheck, so at most one stub is made per
        // component and then reused.
        return abTestRepository == null ? new StubAbTestRepository() : abTestRepository;
    }
}
