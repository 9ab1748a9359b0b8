/*
 * Builds the DynamicLinksGmsClient for the DynamicLinks Api; it is the builder stored in
 * DynamicLinksClient.clientBuilder.
 */
package com.google.firebase.dynamiclinks.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class DynamicLinksClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    // Ignores the options argument, which fits the NoOptions Api. The looper, settings and
    // connection listeners are handed to the new client.
    return new DynamicLinksGmsClient(context, looper, clientSettings, callbacks, listener);
  }
}
