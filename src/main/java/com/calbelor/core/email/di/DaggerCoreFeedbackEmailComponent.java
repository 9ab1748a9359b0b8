/*
 * Dagger component that exposes one FeedbackEmailComposer. Its Builder requires both a
 * CoreFeedbackEmailModule and a CoreFeedbackEmailDependencies. build passes them to the private
 * constructor, which runs initialize. initialize wires adapters that read the Application,
 * BuildInfo and token from the dependencies object into the module's factory. That factory is
 * wrapped in DoubleCheck, so feedbackEmailComposer returns the same composer every time for the
 * life of one component instance.
 */
package com.calbelor.core.email.di;

import android.app.Application;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCoreFeedbackEmailComponent implements CoreFeedbackEmailComponent {
  public Provider<Application> applicationProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<String> tokenProvider;

  /**
   * DoubleCheck makes the first get call build the composer, and each later call returns that
   * cached instance.
   */
  public Provider<FeedbackEmailComposer> provideEmailComposerProvider;

  private DaggerCoreFeedbackEmailComponent(CoreFeedbackEmailModule coreFeedbackEmailModule,
      CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {

    initialize(coreFeedbackEmailModule, coreFeedbackEmailDependencies);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final CoreFeedbackEmailModule coreFeedbackEmailModule,
      final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
    // The three adapters are assigned before the composer factory is created because create
    // receives the current values of these fields. Creating it first would hand it null providers.
    this.applicationProvider = new ApplicationProvider(coreFeedbackEmailDependencies);
    this.buildInfoProvider = new BuildInfoProvider(coreFeedbackEmailDependencies);
    this.tokenProvider = new TokenProvider(coreFeedbackEmailDependencies);
    this.provideEmailComposerProvider = DoubleCheck.provider(CoreFeedbackEmailModule_ProvideEmailComposerFactory.create(coreFeedbackEmailModule, applicationProvider, buildInfoProvider, tokenProvider));
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    // The first call runs provideEmailComposer and the three dependency lookups. Later calls
    // return the cached composer.
    return provideEmailComposerProvider.get();
  }

  public static final class Builder {
    public CoreFeedbackEmailModule coreFeedbackEmailModule;

    public CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    private Builder() {
    }

    public Builder coreFeedbackEmailModule(CoreFeedbackEmailModule coreFeedbackEmailModule) {
      // checkNotNull rejects a null module here with a NullPointerException instead of letting it
      // fail later inside build.
      this.coreFeedbackEmailModule = Preconditions.checkNotNull(coreFeedbackEmailModule);
      return this;
    }

    public Builder coreFeedbackEmailDependencies(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = Preconditions.checkNotNull(coreFeedbackEmailDependencies);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called,
     * because the matching field is still null.
     */
    public CoreFeedbackEmailComponent build() {
      Preconditions.checkBuilderRequirement(coreFeedbackEmailModule, CoreFeedbackEmailModule.class);
      Preconditions.checkBuilderRequirement(coreFeedbackEmailDependencies, CoreFeedbackEmailDependencies.class);
      return new DaggerCoreFeedbackEmailComponent(coreFeedbackEmailModule, coreFeedbackEmailDependencies);
    }
  }

  /**
   * Calls application() on the dependencies at every get and turns a null return into a
   * NullPointerException. BuildInfoProvider and TokenProvider below follow the same pattern for
   * their values.
   */
  private static class ApplicationProvider implements Provider<Application> {
    public final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    public ApplicationProvider(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = coreFeedbackEmailDependencies;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(coreFeedbackEmailDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BuildInfoProvider implements Provider<BuildInfo> {
    public final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    public BuildInfoProvider(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = coreFeedbackEmailDependencies;
    }

    @Override
    public BuildInfo get() {
      return Preconditions.checkNotNull(coreFeedbackEmailDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the token from the dependencies on each get. Nothing is cached here; caching happens
   * only in the DoubleCheck around the composer factory.
   */
  private static class TokenProvider implements Provider<String> {
    public final CoreFeedbackEmailDependencies coreFeedbackEmailDependencies;

    public TokenProvider(CoreFeedbackEmailDependencies coreFeedbackEmailDependencies) {
      this.coreFeedbackEmailDependencies = coreFeedbackEmailDependencies;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(coreFeedbackEmailDependencies.token(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
