package app.firebase

import com.google.firebase.FirebaseApp

/** Finds a Firebase app by its name (sign-in runs on its own app, "sign_in_firebase"). */
object AppNameProvider {

    /** The app initialised under [name]; throws when there is none, as [FirebaseApp] does. */
    @JvmStatic
    fun getApp(name: String): FirebaseApp = FirebaseApp.getInstance(name)

    /** Same as [getApp]. */
    @JvmStatic
    fun getInstance(name: String): FirebaseApp = getApp(name)
}
