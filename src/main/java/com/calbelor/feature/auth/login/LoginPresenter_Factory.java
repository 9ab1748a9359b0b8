/*
 * Supplies LoginPresenter instances to a Dagger graph. The constructor or the static create method
 * only stores fifteen Provider objects; nothing is resolved until get() runs. Each get() call asks
 * every provider for a value once and passes the results positionally into a new LoginPresenter.
 * Whether the router, API, auth processor or social network clients are shared between presenters
 * depends entirely on how the supplied providers are scoped, not on this factory.
 */
package com.calbelor.feature.auth.login;

import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.feature.auth.api.AuthApi;
import cyvatix.common.navigation.AppRouter;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork;
import com.jetradarmobile.sociallogin.google.GoogleNetwork;
import com.jetradarmobile.sociallogin.line.LineNetwork;
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork;
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork;
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork;
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork;
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this class usable wherever a Provider<LoginPresenter> is
 * expected, since Factory extends javax.inject.Provider.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Every field is final and assigned once in the constructor, so one factory instance always
   * draws from the same fifteen providers for its whole lifetime.
   */
  public final Provider<AppRouter> appRouterProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<AuthApi> apiProvider;

  public final Provider<AuthProcessor> authProcessorProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<ColorProvider> colorProvider;

  /**
   * The eight social network client providers from here down are handed to LoginPresenter in this
   * same declaration order, after the seven infrastructure providers above.
   */
  public final Provider<VkNetwork> vkNetworkProvider;

  public final Provider<GoogleNetwork> googleNetworkProvider;

  public final Provider<FacebookNetwork> facebookNetworkProvider;

  public final Provider<TwitterNetwork> twitterNetworkProvider;

  public final Provider<MailRuNetwork> mailRuNetworkProvider;

  public final Provider<OkNetwork> okNetworkProvider;

  public final Provider<LineNetwork> lineNetworkProvider;

  public final Provider<WeChatNetwork> weChatNetworkProvider;

  /**
   * Only stores references; no provider is called here, so building the factory creates no
   * dependencies, and a null provider is not detected until get() dereferences it.
   */
  public LoginPresenter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuthApi> apiProvider, Provider<AuthProcessor> authProcessorProvider,
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<VkNetwork> vkNetworkProvider, Provider<GoogleNetwork> googleNetworkProvider,
      Provider<FacebookNetwork> facebookNetworkProvider,
      Provider<TwitterNetwork> twitterNetworkProvider, Provider<MailRuNetwork> mailRuNetworkProvider,
      Provider<OkNetwork> okNetworkProvider, Provider<LineNetwork> lineNetworkProvider,
      Provider<WeChatNetwork> weChatNetworkProvider) {
    this.appRouterProvider = appRouterProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.apiProvider = apiProvider;
    this.authProcessorProvider = authProcessorProvider;
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.vkNetworkProvider = vkNetworkProvider;
    this.googleNetworkProvider = googleNetworkProvider;
    this.facebookNetworkProvider = facebookNetworkProvider;
    this.twitterNetworkProvider = twitterNetworkProvider;
    this.mailRuNetworkProvider = mailRuNetworkProvider;
    this.okNetworkProvider = okNetworkProvider;
    this.lineNetworkProvider = lineNetworkProvider;
    this.weChatNetworkProvider = weChatNetworkProvider;
  }

  @Override
  public LoginPresenter get() {
    // Calls each of the fifteen providers exactly once per invocation and returns a fresh
    // presenter every time. All fifteen parameter types are distinct, so if the LoginPresenter
    // constructor's parameter order changes, this line stops compiling instead of silently
    // swapping arguments.
    return new LoginPresenter(appRouterProvider.get(), buildInfoProvider.get(), rxSchedulersProvider.get(), apiProvider.get(), authProcessorProvider.get(), stringProvider.get(), colorProvider.get(), vkNetworkProvider.get(), googleNetworkProvider.get(), facebookNetworkProvider.get(), twitterNetworkProvider.get(), mailRuNetworkProvider.get(), okNetworkProvider.get(), lineNetworkProvider.get(), weChatNetworkProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter order; it returns a new
   * factory on every call rather than a cached one.
   */
  public static LoginPresenter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<BuildInfo> buildInfoProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AuthApi> apiProvider, Provider<AuthProcessor> authProcessorProvider,
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<VkNetwork> vkNetworkProvider, Provider<GoogleNetwork> googleNetworkProvider,
      Provider<FacebookNetwork> facebookNetworkProvider,
      Provider<TwitterNetwork> twitterNetworkProvider, Provider<MailRuNetwork> mailRuNetworkProvider,
      Provider<OkNetwork> okNetworkProvider, Provider<LineNetwork> lineNetworkProvider,
      Provider<WeChatNetwork> weChatNetworkProvider) {
    return new LoginPresenter_Factory(appRouterProvider, buildInfoProvider, rxSchedulersProvider, apiProvider, authProcessorProvider, stringProvider, colorProvider, vkNetworkProvider, googleNetworkProvider, facebookNetworkProvider, twitterNetworkProvider, mailRuNetworkProvider, okNetworkProvider, lineNetworkProvider, weChatNetworkProvider);
  }
}
