package g6

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.RecaptchaHelper

/**
 * The retry step after a reCAPTCHA-wrapped auth call. [kind] 4 follows a call made with a token: a
 * call rejected for its token is made again with a fresh one. [kind] 3 follows a call made without
 * a token: a call rejected for the missing token is made again with one, when the auth instance
 * holds a reCAPTCHA helper. Any other outcome is handed on as it is.
 */
class s_2 private constructor(
    @JvmField val appCheckToken: String?,
    @JvmField val helper: RecaptchaHelper?,
    @JvmField val auth: FirebaseAuth?,
    @JvmField val action: RecaptchaAction,
    @JvmField val call: Continuation<String, Task<Any?>>,
    @JvmField val kind: Int,
) : Continuation<Any?, Task<Any?>> {

    constructor(appCheckToken: String?, helper: RecaptchaHelper, action: RecaptchaAction, call: Continuation<String, Task<Any?>>, kind: Int) :
        this(appCheckToken, helper, null, action, call, kind)

    constructor(action: RecaptchaAction, auth: FirebaseAuth, appCheckToken: String?, call: Continuation<String, Task<Any?>>, kind: Int) :
        this(appCheckToken, null, auth, action, call, kind)

    override fun then(task: Task<Any?>): Task<Any?> {
        if (task.isSuccessful || !isRecaptchaRejection(task.exception)) return task
        val recaptcha = helper ?: auth?.let { synchronized(it) { it.j } } ?: return task
        return recaptcha.o(appCheckToken, kind == 4, action).continueWithTask(call)
    }

    /** Whether the backend refused the call for a missing or invalid reCAPTCHA token. */
    private fun isRecaptchaRejection(error: Exception?): Boolean {
        val message = error?.message ?: return false
        return message.contains("RECAPTCHA_TOKEN") || message.contains("INVALID_RECAPTCHA")
    }
}
