/*
 * Completes a pending-link task from the service reply and then forwards any analytics events the
 * link carries. The task first gets a result or an ApiException based on the status. Then, if link
 * data is present, each entry of the scionData bundle in its extras is logged under the origin
 * fdl.
 */
package com.google.firebase.dynamiclinks.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

public final class PendingDynamicLinkCallback extends DynamicLinksCallbackBase {
  /** Analytics connector to send associated analytics events. */
  public final AnalyticsConnector analyticsConnector;

  /** The {@link TaskCompletionSource} to complete when this call returns from the service. */
  public final TaskCompletionSource<PendingDynamicLinkData> completionSource;

  public PendingDynamicLinkCallback(
      AnalyticsConnector analyticsConnector,
      TaskCompletionSource<PendingDynamicLinkData> completionSource) {
    this.analyticsConnector = analyticsConnector;
    this.completionSource = completionSource;
  }

  @Override
  public final void onDynamicLinkData(Status status, DynamicLinkData dynamicLinkData) {
    // Settles the task before any logging, so a null link still completes it, with a null result
    // when the status is successful.
    TaskUtil.setResultOrApiException(
        status,
        dynamicLinkData == null ? null : new PendingDynamicLinkData(dynamicLinkData),
        completionSource);

    if (dynamicLinkData == null) {
      return;
    }

    // getExtras never returns null, so only the scionData lookup needs a null check.
    Bundle dynamicLinkExtras = dynamicLinkData.getExtras();
    Bundle scionData = dynamicLinkExtras.getBundle("scionData");
    if (scionData == null || scionData.keySet() == null) {
      return;
    }

    // If no analytics connector, don't perform any logging.
    if (analyticsConnector == null) {
      return;
    }

    for (String key : scionData.keySet()) {
      // Each key is used as the event name and its nested Bundle as the parameters; a value that
      // is not a Bundle logs with null parameters.
      Bundle scionEventBundle = scionData.getBundle(key);
      analyticsConnector.logEvent("fdl", key, scionEventBundle);
    }
  }
}
