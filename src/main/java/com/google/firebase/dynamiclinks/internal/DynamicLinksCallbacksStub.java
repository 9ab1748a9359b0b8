/*
 * Receives binder transactions for the callbacks interface and turns each one into a call on
 * onDynamicLinkData or onShortDynamicLinkData, which subclasses implement. The descriptor string
 * passed to the superclass names the interface contract.
 */
package com.google.firebase.dynamiclinks.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class DynamicLinksCallbacksStub
    extends com.google.android.gms.internal.firebase_dynamic_links.zzb
    implements DynamicLinksCallbacks {
  public DynamicLinksCallbacksStub() {
    super("com.google.firebase.dynamiclinks.internal.IDynamicLinksCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1: {
        // Code 1 carries a Status followed by a DynamicLinkData, read in that order with zzc.zza;
        // the order must match how the sender wrote them.
        Status status =
            com.google.android.gms.internal.firebase_dynamic_links.zzc.zza(data, Status.CREATOR);
        DynamicLinkData dynamicLinkData =
            com.google.android.gms.internal.firebase_dynamic_links.zzc.zza(
                data, DynamicLinkData.CREATOR);
        onDynamicLinkData(status, dynamicLinkData);
        return true;
      }
      case 2: {
        Status status =
            com.google.android.gms.internal.firebase_dynamic_links.zzc.zza(data, Status.CREATOR);
        ShortDynamicLinkData shortDynamicLinkData =
            com.google.android.gms.internal.firebase_dynamic_links.zzc.zza(
                data, ShortDynamicLinkData.CREATOR);
        onShortDynamicLinkData(status, shortDynamicLinkData);
        return true;
      }
      default:
        // Any other code returns false to report the transaction as unhandled.
        return false;
    }
  }
}
