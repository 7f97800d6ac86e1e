package app.result

import app.preferences.AppPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import android.os.RemoteException
import ixvelio.app.remove.IxveLioApplication

/**
 * The install referrer client's listener, as the first commit's app/bridge/TaggedHolder (the
 * application in [value]) answers it; that grab-bag is not in the build, so its two referrer
 * members stand here. Every outcome stores the referrer ("" when the store gives none, as on a
 * device without the Play Store) and ends the connection. [kind] is the call site's tag (7: after
 * the country lookup, 8: a later start); both act alike.
 */
class ReferrerCallback(private val value: Any?, private val kind: Int) : InstallReferrerStateListener {

    override fun onInstallReferrerServiceDisconnected() {
        AppPreferences.saveReferrer("")
        (value as IxveLioApplication).referrerClient.endConnection()
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val app = value as IxveLioApplication
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    AppPreferences.saveReferrer(app.referrerClient.installReferrer.installReferrer ?: "")
                } catch (e: RemoteException) {
                    AppPreferences.saveReferrer("")
                }
            }
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> AppPreferences.saveReferrer("")
        }
        app.referrerClient.endConnection()
    }
}
