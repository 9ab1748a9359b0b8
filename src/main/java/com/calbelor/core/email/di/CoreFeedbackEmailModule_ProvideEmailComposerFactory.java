/*
 * Dagger factory for the FeedbackEmailComposer that the module's provideEmailComposer method
 * builds. On each get it pulls the Application, BuildInfo and token string from their providers
 * and passes them to the static proxy. The proxy calls the module and rejects a null result.
 * DaggerCoreFeedbackEmailComponent wraps this factory in DoubleCheck, so there the module method
 * runs at most once per component.
 */
package com.calbelor.core.email.di;

import android.app.Application;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreFeedbackEmailModule_ProvideEmailComposerFactory implements Factory<FeedbackEmailComposer> {
  public final CoreFeedbackEmailModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  /**
   * Supplies the token string passed as the last argument to provideEmailComposer.
   */
  public final Provider<String> tokenProvider;

  public CoreFeedbackEmailModule_ProvideEmailComposerFactory(CoreFeedbackEmailModule module,
      Provider<Application> applicationProvider, Provider<BuildInfo> buildInfoProvider,
      Provider<String> tokenProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public FeedbackEmailComposer get() {
    return proxyProvideEmailComposer(module, applicationProvider.get(), buildInfoProvider.get(), tokenProvider.get());
  }

  public static CoreFeedbackEmailModule_ProvideEmailComposerFactory create(
      CoreFeedbackEmailModule module, Provider<Application> applicationProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<String> tokenProvider) {
    return new CoreFeedbackEmailModule_ProvideEmailComposerFactory(module, applicationProvider, buildInfoProvider, tokenProvider);
  }

  /**
   * Static entry point that needs no factory instance. If the module returns null, checkNotNull
   * throws a NullPointerException with this message, so callers never get a null composer.
   */
  public static FeedbackEmailComposer proxyProvideEmailComposer(CoreFeedbackEmailModule module,
      Application application, BuildInfo buildInfo, String token) {
    return Preconditions.checkNotNull(module.provideEmailComposer(application, buildInfo, token), "Cannot return null from a non-@Nullable @Provides method");
  }
}
