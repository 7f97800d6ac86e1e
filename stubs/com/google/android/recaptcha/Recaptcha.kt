// Stand-in for the reCAPTCHA Enterprise SDK: com.google.android.recaptcha.Recaptcha.
package com.google.android.recaptcha

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/** reCAPTCHA entry point; without network a client can never be set up, so the task fails. */
object Recaptcha {
    @JvmStatic
    fun getTasksClient(application: Application, siteKey: String): Task<RecaptchaTasksClient> =
        Tasks.forException(IOException("reCAPTCHA is not reachable"))
}
