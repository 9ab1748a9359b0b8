/*
 * Holds one resolved link's URL, deep link, minimum version, click time, extras and Uri. It writes
 * them in the SafeParcel format under field ids 1 to 6. DynamicLinkDataCreator reads those ids
 * back into the same constructor.
 */
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DynamicLinkData extends AbstractSafeParcelable {
  public static final Parcelable.Creator<DynamicLinkData> CREATOR = new DynamicLinkDataCreator();

  public long clickTimestamp = 0L;

  public Bundle extras = null;

  public String url;

  public String deepLink;

  public int minVersion;

  public Uri uri;

  public final String getDeepLink() {
    return deepLink;
  }

  public final long getClickTimestamp() {
    return clickTimestamp;
  }

  public final void setClickTimestamp(long clickTimestamp) {
    this.clickTimestamp = clickTimestamp;
  }

  public final Bundle getExtras() {
    // Returns a new empty Bundle when extras is null, so callers never get null. The new Bundle is
    // not stored back, so each such call makes another one.
    return extras == null ? new Bundle() : extras;
  }

  public DynamicLinkData(
      String url,
      String deepLink,
      int minVersion,
      long clickTimestamp,
      Bundle extras,
      Uri uri) {
    this.url = url;
    this.deepLink = deepLink;
    this.minVersion = minVersion;
    this.clickTimestamp = clickTimestamp;
    this.extras = extras;
    this.uri = uri;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int begin = SafeParcelWriter.beginObjectHeader(parcel);
    // Field ids 1 to 6 must match the cases in DynamicLinkDataCreator.createFromParcel; changing
    // an id on one side only drops that value when it is read.
    SafeParcelWriter.writeString(parcel, 1, url, false);
    SafeParcelWriter.writeString(parcel, 2, deepLink, false);
    SafeParcelWriter.writeInt(parcel, 3, minVersion);
    SafeParcelWriter.writeLong(parcel, 4, clickTimestamp);
    // Writes getExtras() rather than extras, so a null field goes out as an empty Bundle instead
    // of null.
    SafeParcelWriter.writeBundle(parcel, 5, getExtras(), false);
    SafeParcelWriter.writeParcelable(parcel, 6, uri, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, begin);
  }
}
