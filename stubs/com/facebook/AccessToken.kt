// Stand-in for the Facebook SDK (facebook-core): com.facebook.AccessToken.
package com.facebook

/** A Graph API access token; on this stand-in there is never a signed-in user, so none is created here. */
class AccessToken(val token: String) {
    companion object {
        /** The companion, under its obfuscated field name. */
        val l: Companion get() = this
    }
}
