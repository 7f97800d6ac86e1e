/*
 * Suspends the caller until a Firebase credential sign-in completes, then resumes through
 * TaskCompletionListener. The listener is bound to the activity, so Play Services removes it when
 * that activity stops.
 */
package app.billing

import android.app.Activity
import app.firebase.app
import app.task.TaskCompletionListener
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun signInWithFirebase(credentials: AuthCredential, activity: Activity): Void? = suspendCancellableCoroutine { cont ->
    val auth = FirebaseAuth.getInstance(app(feature = "sign_in_firebase"))
    auth.signInWithCredential(credentials)
        .addOnCompleteListener(activity, TaskCompletionListener(cont, 4))
}
