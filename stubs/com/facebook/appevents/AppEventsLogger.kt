// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook SDK): app-event logging. Like the
// SDK with no network, it records nothing remote.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/** Logs app events for Facebook ads measurement. */
class AppEventsLogger private constructor() {

    /** Logs a purchase of [amount] in [currency]. */
    fun logPurchase(amount: BigDecimal, currency: Currency, parameters: Bundle?) {
    }

    companion object {
        /** A logger for [context]. */
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
