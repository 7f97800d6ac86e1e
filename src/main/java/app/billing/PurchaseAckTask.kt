/*
 * Sends a purchase verification call for one purchase token. It gathers device and locale fields,
 * signs them as a zero-padded hex MD5 of the pipe-joined values together with a salt, then calls
 * verifyPurchase through L_2.i0. Failures anywhere are logged and reported rather than thrown.
 */
package app.billing

import android.os.Build
import android.provider.Settings
import application.getInstance
import com.facebook.internal.L_2
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import logging.Logger
import preferences.getStringPref
import signing.keys.HashConstants

class PurchaseAckTask(
    private val host: BillingManager,
    private val purchaseToken: String,
) {
    suspend fun acknowledge() {
        try {
            val androidId =
                Settings.Secure.getString(host.context.contentResolver, "android_id")
            val hashSalt = HashConstants.SALT
            val countryCode = getStringPref(getInstance(), "COUNTRY_CODE")
            // A stored COUNTRY_CODE preference takes priority over the default locale's country.
            val country = countryCode ?: Locale.getDefault().country
            // The timestamp is in whole seconds, and the same value is both hashed and sent.
            val timeStamp = System.currentTimeMillis() / 1000
            val deviceModel = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val token = purchaseToken
            // Field order and the "|" separator define the hashed string, so reordering breaks the
            // match with what is sent. A null androidId joins as the text "null".
            val stringBuilder = arrayOf<Any?>(
                androidId,
                hashSalt,
                token,
                country,
                timeStamp,
                deviceModel,
                osVersion,
                "7.5.7"
            ).asList().joinToString("|")
            // Hex MD5 of the joined fields, left-padded with zeros to 32 characters
            val instance = MessageDigest.getInstance("MD5")
            // BigInteger with signum 1 treats the digest as positive, and toString(16) drops
            // leading zeros. A digest starting with byte 0x0a gives 31 characters, and the padding
            // restores 32.
            val stringBuilderMd5 = BigInteger(1, instance.digest(stringBuilder.toByteArray(Charsets.UTF_8))).toString(16)
            val instanceMd5 = buildString {
                repeat(32 - stringBuilderMd5.length) {
                    append('0')
                }
                append(stringBuilderMd5)
            }
            L_2.i0 {
                // The purchase token is sent as productId, and the salt itself is never sent.
                host.api.verifyPurchase(
                    androidId = androidId,
                    productId = token,
                    countryCode = country,
                    timestamp = timeStamp,
                    deviceModel = deviceModel,
                    osVersion = osVersion,
                    stringBuilderMd5 = instanceMd5
                )
            }
        } catch (e: Exception) {
            // Because the exception is swallowed, callers cannot tell whether verification
            // succeeded.
            Logger.tree.tag("LogService")
            Logger.tree.error(e, "Unable to submit acknowledgePurchase")
            Logger.tree.report(e)
        }
    }
}
