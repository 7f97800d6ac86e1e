package app.firebase

import com.google.firebase.FirebaseApp

/** The Firebase app initialised under the name [feature] (sign-in runs on "sign_in_firebase"). */
fun app(feature: String): FirebaseApp = AppNameProvider.getApp(feature)
