package sitekeys

import appcore.CoreApp
import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaTasksClient

/** The reCAPTCHA config last received and the reCAPTCHA clients made per tenant. */
class SiteKeyCache(@JvmField val app: CoreApp) {
    @JvmField
    var config: zzadt? = null

    @JvmField
    val clients = HashMap<String?, Task<RecaptchaTasksClient>>()
}
