/*
 * Moves a non-null access token through a Parcel as one string; equality and hashing use only the
 * token.
 */
package com.ixdelia.core.socialauth.mailru

import android.os.Parcel
import android.os.Parcelable

class TokenBean(
    val accessToken: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) =
        this === other || other is TokenBean && accessToken == other.accessToken

    override fun hashCode() = accessToken.hashCode()

    override fun toString() =
        """TokenBean(accessToken=$accessToken)"""

    class Creator : Parcelable.Creator<TokenBean> {
        /**
         * A null string read here throws instead of building a bean.
         */
        override fun createFromParcel(parcel: Parcel) =
            TokenBean(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<TokenBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenBean> = Creator()
    }
}
