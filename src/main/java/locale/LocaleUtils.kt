package locale

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** Locale lookups from the device's telephony state. */
object LocaleUtils {
    /** A locale for the SIM's country, else the registered network's country; null when neither is known. */
    @JvmStatic
    fun getSimOrNetworkLocale(context: Context): Locale? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        val iso = telephony.simCountryIso?.takeIf { it.isNotBlank() }
            ?: telephony.networkCountryIso?.takeIf { it.isNotBlank() }
            ?: return null
        return Locale("", iso.uppercase(Locale.US))
    }
}
