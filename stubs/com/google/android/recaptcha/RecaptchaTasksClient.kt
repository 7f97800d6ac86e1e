// Stand-in for the reCAPTCHA Enterprise SDK: com.google.android.recaptcha.RecaptchaTasksClient.
package com.google.android.recaptcha

/** A reCAPTCHA client bound to one site key. */
interface RecaptchaTasksClient
