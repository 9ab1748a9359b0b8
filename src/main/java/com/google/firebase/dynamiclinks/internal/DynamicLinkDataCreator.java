/*
 * Rebuilds DynamicLinkData from a SafeParcel stream. It reads each field header, dispatches on the
 * field id and passes the collected values to the constructor. Ids absent from the parcel leave
 * the values at null or zero.
 */
package com.google.firebase.dynamiclinks.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DynamicLinkDataCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new DynamicLinkData[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the end position of this object, which bounds the loop below.
    int length = SafeParcelReader.validateObjectHeader(parcel);
    String url = null;
    String deepLink = null;
    Bundle extras = null;
    Uri uri = null;
    long clickTimestamp = 0;
    int minVersion = 0;
    // Fields may arrive in any order, and a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < length) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          url = SafeParcelReader.createString(parcel, field);
          break;
        case 2:
          deepLink = SafeParcelReader.createString(parcel, field);
          break;
        case 3:
          minVersion = SafeParcelReader.readInt(parcel, field);
          break;
        case 4:
          clickTimestamp = SafeParcelReader.readLong(parcel, field);
          break;
        case 5:
          extras = SafeParcelReader.createBundle(parcel, field);
          break;
        case 6:
          uri = SafeParcelReader.createParcelable(parcel, field, Uri.CREATOR);
          break;
        default:
          // Unknown ids are skipped using their header, so parcels carrying extra fields still
          // parse.
          SafeParcelReader.skipUnknownField(parcel, field);
          break;
      }
    }
    // Checks that reading stopped exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, length);
    return new DynamicLinkData(url, deepLink, minVersion, clickTimestamp, extras, uri);
  }
}
