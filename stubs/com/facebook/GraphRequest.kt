// Stand-in for the Facebook SDK (facebook-core): com.facebook.GraphRequest.
package com.facebook

import android.os.Parcel
import android.os.Parcelable

/** Graph API request; only its parcelable attachment type is referenced. */
class GraphRequest {
    /** A parcelable resource attached to a request, with its MIME type. */
    class ParcelableResourceWithMimeType<T : Parcelable>(parcel: Parcel) : Parcelable {
        val mimeType: String? = parcel.readString()
        override fun describeContents(): Int = 1

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mimeType)
        }
    }
}
