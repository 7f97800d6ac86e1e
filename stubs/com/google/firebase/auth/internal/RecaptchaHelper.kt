// Stand-in for Firebase Auth internals (firebase-auth): the reCAPTCHA helper a FirebaseAuth holds
// once its project's reCAPTCHA configuration has been fetched. The stand-in never fetches one, so
// no FirebaseAuth holds a helper (FirebaseAuth.j stays null).
package com.google.firebase.auth.internal

import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import java.io.IOException

/** The project's reCAPTCHA configuration ([c]) and the token source built from it. */
class RecaptchaHelper(@JvmField val c: zzadt?) {

    /** A reCAPTCHA token for [action]; without the reCAPTCHA service the task fails. */
    fun o(appCheckToken: String?, forceRefresh: Boolean, action: RecaptchaAction): Task<String> =
        Tasks.forException(IOException("reCAPTCHA is not reachable"))
}
