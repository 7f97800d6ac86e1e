// Stand-in for the Facebook SDK (facebook-core): com.facebook.AuthenticationTokenClaims.
package com.facebook

import android.os.Parcel
import android.os.Parcelable

/** The SDK's parcelable AuthenticationTokenClaims; no Facebook user is ever signed in here, so it carries no data. */
class AuthenticationTokenClaims(parcel: Parcel) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
