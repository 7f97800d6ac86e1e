// Stand-in for com.google.firebase.auth.OAuthProvider (firebase-auth): the generic OAuth sign-in
// provider (e.g. "apple.com"). Only the builder the app creates is kept; nothing signs in here.
package com.google.firebase.auth

/** An OAuth provider of [providerId] for [auth], asking for [scopes]. */
class OAuthProvider private constructor(
    val providerId: String,
    val auth: FirebaseAuth,
    val scopes: List<String>,
) {
    /** Collects the provider's settings before [build]. */
    class Builder internal constructor(private val providerId: String, private val auth: FirebaseAuth) {
        private var scopes: List<String> = emptyList()

        /** The OAuth scopes to ask the provider for. */
        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = ArrayList(scopes) }

        fun build(): OAuthProvider = OAuthProvider(providerId, auth, scopes)
    }

    companion object {
        /** A builder for the provider [providerId] signing in to [auth]. */
        @JvmStatic
        fun newBuilder(providerId: String, auth: FirebaseAuth): Builder = Builder(providerId, auth)
    }
}
