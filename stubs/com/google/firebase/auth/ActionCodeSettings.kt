// Stand-in for com.google.firebase.auth.ActionCodeSettings (firebase-auth): the settings of an
// email sign-in link, kept as given.
package com.google.firebase.auth

/** Where an email action link leads and which apps may open it. */
class ActionCodeSettings private constructor(
    val url: String?,
    val handleCodeInApp: Boolean,
    val androidPackageName: String?,
    val androidInstallApp: Boolean,
    val androidMinimumVersion: String?,
    val iosBundle: String?,
) {
    class Builder internal constructor() {
        private var url: String? = null
        private var handleCodeInApp = false
        private var androidPackageName: String? = null
        private var androidInstallApp = false
        private var androidMinimumVersion: String? = null
        private var iosBundle: String? = null

        fun setUrl(url: String): Builder = apply { this.url = url }

        fun setHandleCodeInApp(status: Boolean): Builder = apply { handleCodeInApp = status }

        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?): Builder =
            apply {
                androidPackageName = packageName
                androidInstallApp = installIfNotAvailable
                androidMinimumVersion = minimumVersion
            }

        fun setIOSBundleId(bundleId: String): Builder = apply { iosBundle = bundleId }

        /**
         * Unlike the Firebase SDK, whose build throws when no URL has been set, this stub builds
         * the settings with a null url.
         */
        fun build(): ActionCodeSettings =
            ActionCodeSettings(url, handleCodeInApp, androidPackageName, androidInstallApp, androidMinimumVersion, iosBundle)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
