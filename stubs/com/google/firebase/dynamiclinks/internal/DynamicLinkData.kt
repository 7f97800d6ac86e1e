// Stand-in for Firebase Dynamic Links: com.google.firebase.dynamiclinks.internal.DynamicLinkData.
package com.google.firebase.dynamiclinks.internal

import android.net.Uri
import android.os.Bundle

/** The data of an opened dynamic link; with no Firebase backend none is ever received. */
class DynamicLinkData {
    var dynamicLink: String? = null
    var deepLink: String? = null
    var minVersion: Int = 0
    var clickTimestamp: Long = 0L
    var extensionBundle: Bundle? = null
    var redirectUrl: Uri? = null
}
