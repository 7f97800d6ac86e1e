/*
 * Pushes the stored GDPR consent outcome to each mediation network, then starts MobileAds and
 * suspends until the SDK reports that initialization is complete. run applies consent first so the
 * networks have it before initialization, and a failure in that step is logged without stopping
 * initialization. applyGdprConsent reads the IAB TCF values from the default shared preferences
 * and reduces them to a single consent value of 0 or 1, which every network receives in its own
 * format.
 */
package ads

import app.ads.ConsentHelper
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import config.ContextHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

class AdsSdkInitializer(private val manager: AdsManager) {
    suspend fun run() = suspendCancellableCoroutine<Unit> { continuation ->
        val context = manager.context
        try {
            if (ContextHelper.getInstance().getBoolean("IS_GDPR_ENABLED")) {
                applyGdprConsent(context, manager.consentHelper)
            }
        } catch (e: Throwable) {
            // Errors from the consent step are only logged, so MobileAds.initialize still runs.
            AppLogger.error(e)
        }
        MobileAds.initialize(context, InitCompleteListener(continuation))
    }

    private fun applyGdprConsent(context: android.content.Context, consentHelper: ConsentHelper) {
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(consentHelper.context)
        val gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0) == 1
        // Consent is only withheld when GDPR applies and the user has not consented
        val consentValue = if (gdprApplies && !consentHelper.isHasConsent()) 0 else 1
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, consentValue)
        val adColonyOptions = AdColonyMediationAdapter.getAppOptions()
        adColonyOptions.d("GDPR", gdprApplies)
        u2.d_2.j(adColonyOptions.b, "gdpr_consent_string", if (consentValue == 0) "0" else "1")
        // Vungle gets the consent as a boolean, plus the stored IABTCF_CmpSdkVersion as text,
        // which is "0" when the key is absent.
        VunglePrivacySettings.setGDPRStatus(
            consentValue != 0,
            android.preference.PreferenceManager.getDefaultSharedPreferences(consentHelper.context).getInt("IABTCF_CmpSdkVersion", 0).toString()
        )
        try {
            val gdprJson = JSONObject()
            gdprJson.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdprApplies)
            gdprJson.put("gdpr", if (consentValue == 0) "0" else "1")
            // InMobi is updated right away only if it is already initialized; the same JSON is
            // also assigned to N6.i_2.a.
            if (InMobiSdk.isSDKInitialized()) {
                InMobiSdk.updateGDPRConsent(gdprJson)
            }
            N6.i_2.a = gdprJson
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Unity metadata receives the same consent as a boolean and is committed.
        val metaData = MetaData(context)
        metaData.set("gdpr.consent", consentValue != 0)
        metaData.commit()
    }
}
