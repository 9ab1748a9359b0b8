/*
 * Builds the rate-us screen's presenter from objects supplied by a RateUsFeatureDependencies
 * instance. The constructor wires providers once: seven small adapters forward to the dependency
 * methods, a RateUsAnalytics factory sits over the statistics adapter, and the presenter factory
 * takes the analytics provider plus the other six adapters. The analytics and presenter providers
 * are wrapped in DoubleCheck, so each object is built at most once per component. Neither is built
 * until screenPresenter() is first called, and the dependency methods are not called before then.
 */
package com.calbelor.rateus;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.rateus.analytics.RateUsAnalytics;
import com.calbelor.rateus.analytics.RateUsAnalytics_Factory;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerRateUsFeatureComponent implements RateUsFeatureComponent {
  /**
   * Each provider field is set once in initialize and then read by the factories built after it.
   * Nothing in this class reassigns them later.
   */
  public Provider<RateUsConfig> configProvider;

  public Provider<FeedbackEmailComposer> feedbackEmailComposerProvider;

  public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<RateUsAnalytics> rateUsAnalyticsProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<StringProvider> stringProvider;

  /**
   * Cached, so every screenPresenter() call on one component returns the same presenter.
   */
  public Provider<RateUsPresenter> rateUsPresenterProvider;

  public DaggerRateUsFeatureComponent(RateUsFeatureDependencies rateUsFeatureDependenciesParam) {

    // The dependencies object is passed on without a null check. A null argument only shows up
    // later, as a NullPointerException from the first adapter get().
    initialize(rateUsFeatureDependenciesParam);
  }

  /**
   * The adapters implement raw Provider, so assigning them to typed Provider fields is an
   * unchecked conversion. The annotation covers that for the whole method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RateUsFeatureDependencies rateUsFeatureDependenciesParam) {
    // Order matters because each factory holds the provider objects it is given when it is
    // constructed. statisticsTrackerProvider must be set before the analytics factory is built,
    // and all seven presenter inputs before the presenter factory. Otherwise a factory would hold
    // null and fail on its first get().
    this.configProvider = new com_calbelor_rateus_RateUsFeatureDependencies_config(rateUsFeatureDependenciesParam);
    this.feedbackEmailComposerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer(rateUsFeatureDependenciesParam);
    this.rateUsConditionsTrackerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker(rateUsFeatureDependenciesParam);
    this.statisticsTrackerProvider = new com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker(rateUsFeatureDependenciesParam);
    // DoubleCheck makes the analytics a single shared instance. The bare factory would build a new
    // one on every get().
    this.rateUsAnalyticsProvider = DoubleCheck.provider(new RateUsAnalytics_Factory(statisticsTrackerProvider));
    this.appRouterProvider = new com_calbelor_rateus_RateUsFeatureDependencies_appRouter(rateUsFeatureDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers(rateUsFeatureDependenciesParam);
    this.stringProvider = new com_calbelor_rateus_RateUsFeatureDependencies_stringProvider(rateUsFeatureDependenciesParam);
    // The presenter factory gets the cached analytics provider, so the presenter receives the
    // component's one RateUsAnalytics. Arguments are positional and follow the factory
    // constructor's order.
    this.rateUsPresenterProvider = DoubleCheck.provider(new RateUsPresenter_Factory(rateUsAnalyticsProvider, appRouterProvider, configProvider, feedbackEmailComposerProvider, rateUsConditionsTrackerProvider, rxSchedulersProvider, stringProvider));
  }

  @Override
  public RateUsPresenter screenPresenter() {
    // The first call builds the presenter and resolves all seven dependencies at that moment.
    // Later calls skip construction.
    return rateUsPresenterProvider.get();
  }

  /**
   * Forwards to config() on every get(), with no caching of its own. The adapters below differ
   * only in which dependency method they call.
   */
  public static class com_calbelor_rateus_RateUsFeatureDependencies_config implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_config(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      // A null from the dependencies object throws NullPointerException with this message rather
      // than passing null into a constructor.
      return Objects.requireNonNull(rateUsFeatureDependencies.config(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_feedbackEmailComposer(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(rateUsFeatureDependencies.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_rateUsConditionsTracker(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(rateUsFeatureDependencies.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_statisticsTracker(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      // This is the only input to RateUsAnalytics. It is called once, when the cached analytics
      // provider is first resolved.
      return Objects.requireNonNull(rateUsFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_appRouter implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_appRouter(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(rateUsFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_rxSchedulers(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(rateUsFeatureDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class com_calbelor_rateus_RateUsFeatureDependencies_stringProvider implements Provider {
    public final RateUsFeatureDependencies rateUsFeatureDependencies;

    public com_calbelor_rateus_RateUsFeatureDependencies_stringProvider(RateUsFeatureDependencies rateUsFeatureDependencies) {
      this.rateUsFeatureDependencies = rateUsFeatureDependencies;
    }

    @Override
    public Object get() {
      // Feeds only the presenter, so it is read once, when the cached presenter is first built.
      return Objects.requireNonNull(rateUsFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
