// Stand-in for the Facebook SDK (facebook-core): com.facebook.GraphRequest.
package com.facebook

import android.os.Parcel
import android.os.Parcelable

/**
 * Graph API request. Without the network it is never sent: it only holds what it was built with.
 */
class GraphRequest() {
    var accessToken: AccessToken? = null
    var graphPath: String? = null
    var parameters: android.os.Bundle? = null
    var httpMethod: HttpMethod? = null
    var callback: com.facebook.internal.P_2? = null

    constructor(
        accessToken: AccessToken?,
        graphPath: String?,
        parameters: android.os.Bundle?,
        httpMethod: HttpMethod?,
        callback: com.facebook.internal.P_2?,
    ) : this() {
        this.accessToken = accessToken
        this.graphPath = graphPath
        this.parameters = parameters
        this.httpMethod = httpMethod
        this.callback = callback
    }

    /** A parcelable resource attached to a request, with its MIME type. */
    class ParcelableResourceWithMimeType<T : Parcelable> : Parcelable {
        val mimeType: String?
        var resource: T? = null
            private set

        constructor(parcel: Parcel) {
            mimeType = parcel.readString()
        }

        /** Wraps a file descriptor or a content Uri to upload; the MIME type is left unknown. */
        constructor(resource: T) {
            this.resource = resource
            mimeType = null
        }

        override fun describeContents(): Int = 1

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mimeType)
        }
    }
}
