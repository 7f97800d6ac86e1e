package r5

import app.passport.ui2.PassportScreenUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/**
 * The step of a reCAPTCHA-wrapped auth call ([kind] 3) that makes the call itself: it hands the
 * reCAPTCHA token of the previous step (none if that step failed) to [owner]'s requestAuthToken.
 */
class c_2(
    @JvmField val owner: PassportScreenUtils,
    @JvmField val kind: Int,
) : Continuation<String, Task<Any?>> {
    override fun then(task: Task<String>): Task<Any?> =
        owner.requestAuthToken(if (task.isSuccessful) task.result else null)
}
