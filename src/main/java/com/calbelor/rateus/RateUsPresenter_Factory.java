/*
 * Creates a RateUsPresenter from seven providers, asking each one for its value at the moment
 * get() runs. It keeps no instance, so every get() returns a new presenter. Any sharing comes from
 * the caller wrapping this factory, as the rate-us component does with DoubleCheck.
 */
package com.calbelor.rateus;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.rateus.analytics.RateUsAnalytics;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import javax.inject.Provider;

public final class RateUsPresenter_Factory implements Provider {
  public final Provider<RateUsAnalytics> analyticsProvider;

  public final Provider<AppRouter> appRouterProvider;

  public final Provider<RateUsConfig> configProvider;

  public final Provider<FeedbackEmailComposer> emailComposerProvider;

  public final Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<StringProvider> stringProvider;

  /**
   * Only stores the providers. None is resolved until get(), so constructing the factory never
   * touches the dependencies.
   */
  public RateUsPresenter_Factory(
      Provider<RateUsAnalytics> analyticsProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<RateUsConfig> configProvider,
      Provider<FeedbackEmailComposer> emailComposerProvider,
      Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<StringProvider> stringProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appRouterProvider = appRouterProvider;
    this.configProvider = configProvider;
    this.emailComposerProvider = emailComposerProvider;
    this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed positionally in the presenter constructor's order. If any provider
    // throws, the exception leaves get() before a presenter exists.
    return new RateUsPresenter(analyticsProvider.get(), appRouterProvider.get(), configProvider.get(), emailComposerProvider.get(), rateUsConditionsTrackerProvider.get(), rxSchedulersProvider.get(), stringProvider.get());
  }
}
