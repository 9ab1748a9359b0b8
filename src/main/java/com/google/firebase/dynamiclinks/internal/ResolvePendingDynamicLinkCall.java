package com.google.firebase.dynamiclinks.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * Calls {@link DynamicLinksService#resolveDynamicLink(DynamicLinksCallbacks, String)} to resolve
 * a dynamic link.
 */
public final class ResolvePendingDynamicLinkCall extends TaskApiCall {
  /** Dynamic link url to resolve. */
  public final String url;

  /** Analytics connector to send associated analytics events. */
  public final AnalyticsConnector analyticsConnector;

  public ResolvePendingDynamicLinkCall(AnalyticsConnector analyticsConnector, String url) {
    this.url = url;
    this.analyticsConnector = analyticsConnector;
  }

  /**
   * This method only starts the remote call. The task is completed later, from the service
   * callback, through PendingDynamicLinkCallback.
   */
  @Override
  public final void doExecute(Api.AnyClient client, TaskCompletionSource task)
      throws RemoteException {
    // The client is expected to be the DynamicLinksGmsClient built by DynamicLinksClientBuilder;
    // any other type fails this cast.
    DynamicLinksGmsClient dynamicLinksGmsClient = (DynamicLinksGmsClient) client;
    DynamicLinksCallbackBase dynamicLinksCallback =
        new PendingDynamicLinkCallback(analyticsConnector, task);
    String url = this.url;
    try {
      ((DynamicLinksService) dynamicLinksGmsClient.getService())
          .resolveDynamicLink(dynamicLinksCallback, url);
    } catch (RemoteException e) {
      // A failed remote call fails the task.
      task.trySetException(e);
    }
  }
}
