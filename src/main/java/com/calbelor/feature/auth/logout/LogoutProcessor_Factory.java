/*
 * Supplies LogoutProcessor instances from eight social network client providers. The providers are
 * stored at construction and resolved only inside get(), which builds a new processor on every
 * call. The argument order in get() matches the field and constructor order, and the clients
 * returned are shared with other consumers only if their providers are scoped that way.
 */
package com.calbelor.feature.auth.logout;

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
 * As a Dagger Factory this class also acts as a Provider<LogoutProcessor>, so it can be injected
 * or wrapped wherever a provider of that type is required.
 */
public final class LogoutProcessor_Factory implements Factory<LogoutProcessor> {
  public final Provider<VkNetwork> vkNetworkProvider;

  public final Provider<GoogleNetwork> googleNetworkProvider;

  public final Provider<FacebookNetwork> facebookNetworkProvider;

  public final Provider<TwitterNetwork> twitterNetworkProvider;

  public final Provider<MailRuNetwork> mailRuNetworkProvider;

  public final Provider<OkNetwork> okNetworkProvider;

  public final Provider<LineNetwork> lineNetworkProvider;

  public final Provider<WeChatNetwork> weChatNetworkProvider;

  /**
   * Assignment is the only work done here; none of the eight providers is invoked, so no network
   * client is created until a processor is requested.
   */
  public LogoutProcessor_Factory(Provider<VkNetwork> vkNetworkProvider,
      Provider<GoogleNetwork> googleNetworkProvider,
      Provider<FacebookNetwork> facebookNetworkProvider,
      Provider<TwitterNetwork> twitterNetworkProvider,
      Provider<MailRuNetwork> mailRuNetworkProvider, Provider<OkNetwork> okNetworkProvider,
      Provider<LineNetwork> lineNetworkProvider, Provider<WeChatNetwork> weChatNetworkProvider) {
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
  public LogoutProcessor get() {
    // Each call resolves all eight providers once and constructs a new LogoutProcessor. Because
    // every network type is distinct, a reorder of the LogoutProcessor constructor would fail to
    // compile here rather than pass the wrong client.
    return new LogoutProcessor(vkNetworkProvider.get(), googleNetworkProvider.get(), facebookNetworkProvider.get(), twitterNetworkProvider.get(), mailRuNetworkProvider.get(), okNetworkProvider.get(), lineNetworkProvider.get(), weChatNetworkProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly with the same argument order; each call yields
   * a separate factory.
   */
  public static LogoutProcessor_Factory create(Provider<VkNetwork> vkNetworkProvider,
      Provider<GoogleNetwork> googleNetworkProvider,
      Provider<FacebookNetwork> facebookNetworkProvider,
      Provider<TwitterNetwork> twitterNetworkProvider,
      Provider<MailRuNetwork> mailRuNetworkProvider, Provider<OkNetwork> okNetworkProvider,
      Provider<LineNetwork> lineNetworkProvider, Provider<WeChatNetwork> weChatNetworkProvider) {
    return new LogoutProcessor_Factory(vkNetworkProvider, googleNetworkProvider, facebookNetworkProvider, twitterNetworkProvider, mailRuNetworkProvider, okNetworkProvider, lineNetworkProvider, weChatNetworkProvider);
  }
}
