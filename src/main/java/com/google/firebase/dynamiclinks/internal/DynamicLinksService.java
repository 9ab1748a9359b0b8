/*
 * Declares the single binder call that asks the service to resolve a link string.
 */
package com.google.firebase.dynamiclinks.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Service interface for DynamicLinks API requests.
 */
public interface DynamicLinksService extends IInterface {
  /**
   * The result is delivered through callbacks rather than as a return value.
   */
  void resolveDynamicLink(DynamicLinksCallbacks callbacks, String dynamicLink)
      throws RemoteException;
}
