/*
 * Client-side binder proxy that packs resolveDynamicLink into transaction 1 on the remote service.
 */
package com.google.firebase.dynamiclinks.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLinksServiceProxy
    extends com.google.android.gms.internal.firebase_dynamic_links.zza
    implements DynamicLinksService {
  public DynamicLinksServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
  }

  @Override
  public final void resolveDynamicLink(DynamicLinksCallbacks callbacks, String dynamicLink)
      throws RemoteException {
    Parcel data = zza();
    // Writes the callbacks first and then the link string. This order sets the wire layout of
    // transaction 1 and must stay fixed.
    com.google.android.gms.internal.firebase_dynamic_links.zzc.zza(data, callbacks);
    data.writeString(dynamicLink);
    zza(1, data);
  }
}
