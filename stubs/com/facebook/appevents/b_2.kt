// Stands in for the Facebook SDK's AccessTokenAppIdPair (obfuscated as com.facebook.appevents.b_2); not served by any registry.
package com.facebook.appevents

/** Key of one app's pending events: the access token and the application id. */
data class b_2(val accessTokenString: String?, val applicationId: String)
