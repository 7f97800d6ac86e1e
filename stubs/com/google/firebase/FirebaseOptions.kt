// Stand-in for com.google.firebase.FirebaseOptions (firebase-common): the identifiers an app is
// initialised with; nothing here is sent anywhere.
package com.google.firebase

/** Identifiers of one Firebase project, built with [Builder]. */
class FirebaseOptions private constructor(
    val apiKey: String,
    val applicationId: String,
    val projectId: String?,
) {

    /** Collects the identifiers; the application id and API key are required by [build]. */
    class Builder {
        private var apiKey: String? = null
        private var applicationId: String? = null
        private var projectId: String? = null

        fun setApiKey(apiKey: String): Builder = apply { this.apiKey = apiKey }

        fun setApplicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun setProjectId(projectId: String?): Builder = apply { this.projectId = projectId }

        fun build(): FirebaseOptions = FirebaseOptions(
            requireNotNull(apiKey) { "ApiKey must be set." },
            requireNotNull(applicationId) { "ApplicationId must be set." },
            projectId,
        )
    }
}
