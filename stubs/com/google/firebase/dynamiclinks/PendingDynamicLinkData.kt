// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links):
// the deep link a dynamic link resolved to.
package com.google.firebase.dynamiclinks

import android.net.Uri

/** A resolved dynamic link; [link] is the deep link it carries. */
class PendingDynamicLinkData(val link: Uri?)
