// Stand-in for com.google.firebase.FirebaseApp (firebase-common): named app instances held in
// memory, as on a device; no Firebase service is contacted.
package com.google.firebase

import android.content.Context

/** One initialised Firebase app, found again by its [name]. */
class FirebaseApp private constructor(
    val applicationContext: Context,
    val name: String,
    val options: FirebaseOptions,
) {

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        private val apps = LinkedHashMap<String, FirebaseApp>()

        /** The default app; throws until [initializeApp] has run, as the SDK does. */
        @JvmStatic
        fun getInstance(): FirebaseApp = getInstance(DEFAULT_APP_NAME)

        /** The app initialised under [name]; throws when there is none. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) {
            apps[name] ?: throw IllegalStateException(
                "FirebaseApp with name $name doesn't exist. Available app names: ${apps.keys.joinToString()}"
            )
        }

        /**
         * Initialises the default app. The SDK reads the options from the google-services
         * resources; the stand-in needs none and uses placeholder identifiers.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp = initializeApp(
            context,
            FirebaseOptions.Builder().setApiKey("").setApplicationId("").build(),
            DEFAULT_APP_NAME,
        )

        /**
         * Initialises the app [name]. As in the SDK a name may be used once per process; a new
         * Application (each Robolectric run makes one) replaces the apps of the previous one.
         */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions, name: String): FirebaseApp {
            val appContext = context.applicationContext ?: context
            return synchronized(apps) {
                val existing = apps[name]
                check(existing == null || existing.applicationContext !== appContext) {
                    "FirebaseApp name $name already exists!"
                }
                FirebaseApp(appContext, name, options).also { apps[name] = it }
            }
        }
    }
}
