// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth): one instance per FirebaseApp,
// with no signed-in user until a caller sets one; listeners are told on the main thread.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.CopyOnWriteArrayList

/** Sign-in state of one [FirebaseApp]. */
class FirebaseAuth private constructor(val app: FirebaseApp) {

    /** Told when the signed-in user changes, and once when it is registered. */
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The reCAPTCHA helper (internal field j); none, since no reCAPTCHA configuration is ever fetched. */
    @JvmField
    var j: com.google.firebase.auth.internal.RecaptchaHelper? = null

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        mainHandler.post { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    /** Makes [user] the signed-in user, as the SDK does for a user of the same project. */
    fun updateCurrentUser(user: FirebaseUser): Task<Void> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(null)
    }

    fun signOut() {
        if (currentUser == null) return
        currentUser = null
        notifyListeners()
    }

    /**
     * Sends a sign-in link to [email]. Like the SDK on a device with no network, the task fails with
     * a FirebaseNetworkException.
     */
    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void> =
        Tasks.forException(com.google.firebase.FirebaseNetworkException("A network error has occurred."))

    /**
     * Signs in with [credential]. Like the SDK on a device with no network, the task fails with a
     * FirebaseNetworkException and no user is signed in.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(com.google.firebase.FirebaseNetworkException("A network error has occurred."))

    private fun notifyListeners() {
        for (listener in listeners) mainHandler.post { listener.onAuthStateChanged(this) }
    }

    companion object {
        private val instances = HashMap<FirebaseApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth =
            synchronized(instances) { instances.getOrPut(app) { FirebaseAuth(app) } }
    }
}
