/*
 * Defines the DynamicLinks GoogleApi. Its Api ties together the name DynamicLinks.API, the builder
 * that makes DynamicLinksGmsClient instances and the key under which that client is looked up.
 */
package com.google.firebase.dynamiclinks.internal;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class DynamicLinksClient extends GoogleApi<Api.ApiOptions.NoOptions> {
  public static final Api.ClientKey<DynamicLinksGmsClient> CLIENT_KEY = new Api.ClientKey<>();
  public static final Api.AbstractClientBuilder<DynamicLinksGmsClient, Api.ApiOptions.NoOptions>
      clientBuilder = new DynamicLinksClientBuilder();

  public static final Api<Api.ApiOptions.NoOptions> API =
      new Api<>("DynamicLinks.API", clientBuilder, CLIENT_KEY);

  public DynamicLinksClient(Context context) {
    // Passes no API options and GoogleApi's default settings.
    super(context, API, null, Settings.DEFAULT_SETTINGS);
  }
}
