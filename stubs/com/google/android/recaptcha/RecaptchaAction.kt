// Stand-in for the reCAPTCHA Enterprise SDK: com.google.android.recaptcha.RecaptchaAction.
package com.google.android.recaptcha

/** The user action a reCAPTCHA token is requested for. */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")

        /** An action named by the app. */
        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
