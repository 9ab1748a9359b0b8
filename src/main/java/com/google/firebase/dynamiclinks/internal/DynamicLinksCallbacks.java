package com.google.firebase.dynamiclinks.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Listener interface for the DynamicLinks API service to notify the client of request status.
 */
public interface DynamicLinksCallbacks extends IInterface {
  /**
   * Returns response of a request.
   *
   * @param status The status of this request.
   * @param dynamicLinkData Data object of the dynamic link.
   */
  void onDynamicLinkData(Status status, DynamicLinkData dynamicLinkData) throws RemoteException;

  /**
   * Returns response of a request.
   *
   * @param status The status of this request.
   * @param shortDynamicLinkData Data object of the short dynamic link.
   */
  void onShortDynamicLinkData(Status status, ShortDynamicLinkData shortDynamicLinkData)
      throws RemoteException;
}
