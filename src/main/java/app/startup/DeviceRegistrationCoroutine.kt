/*
 * Sends a device registration built from the Android ID, OS release, model, country code, consent
 * and whether the installer matches one package.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import app.constants.RegistrationConstants
import app.util.orFalse
import ixvelio.app.remove.IxveLioApplication

/**
 * Returns registerDevice's result as is; a null countryCode throws before the request is made.
 */
suspend fun IxveLioApplication.DeviceRegistrationCoroutine(
        countryCode: String?,
        consent: String?
) = galtaVikApi.registerDevice(
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
    "",
    "99702",
    RegistrationConstants.PLATFORM,
    Build.VERSION.RELEASE,
    "7.5.7",
    Build.MODEL,
    countryCode!!,
    consent,
    packageManager.getInstallerPackageName(applicationContext.packageName)?.let { it == "com.android.uahanbwiq" }.orFalse(),
)
