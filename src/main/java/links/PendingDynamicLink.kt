package links

/** A resolved Firebase dynamic link under the name the sign-in flow uses. */
typealias PendingDynamicLink = com.google.firebase.dynamiclinks.PendingDynamicLinkData
