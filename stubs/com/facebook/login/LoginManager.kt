// Stands in for the Facebook SDK's login manager under the names the app's login code uses (not served
// by any registry): LoginManager (x_2), its callback registrations (u_2, v_2), its statics (w_2: publish
// permission check, logger holder, logging bundle), the logger executor (t_2), CodeChallengeMethod (a_2),
// LoginBehavior and the LoginLogger. The SDK is never initialised here, so no logger exists, and the
// stand-in FacebookActivity ends cancelled: every login ends in the callback's onCancel.
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.i_2

/** How a PKCE code challenge is made. */
enum class a_2 { S256, PLAIN }

/** Where a login runs: the Facebook app if installed, else the web dialog. */
enum class LoginBehavior { NATIVE_WITH_FALLBACK }

/** The login manager: ends a login from the login activity's result. */
class x_2 {
    /** A cancelled activity (or one with no result) is a cancelled login; anything else here is an error. */
    fun onActivityResult(resultCode: Int, data: Intent?, callback: FacebookCallback<Any?>?): Boolean {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback?.onCancel()
        } else {
            callback?.onError(FacebookException("Unexpected login result $resultCode"))
        }
        return true
    }

    /** The shared manager (LoginManager.getInstance). */
    class Holder {
        private val instance = x_2()

        fun c(): x_2 = instance
    }

    companion object {
        @JvmField
        val b = Holder()

        /** Logs how a login ended (logCompleteLogin); with no logger there is nothing to log. */
        @JvmStatic
        fun a(context: Context, code: p_2, map: Map<String, String>?, exception: Exception?, isExpress: Boolean, request: LoginClient.Request?) {
        }
    }
}

/** The login callback registered under the login request code: hands the result to the manager. */
class u_2(private val manager: x_2, private val callback: FacebookCallback<Any?>?) : i_2.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean = manager.onActivityResult(resultCode, data, callback)
}

/** The static login callback, for results that arrive with no registered callback. */
class v_2(private val manager: x_2) : i_2.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean = manager.onActivityResult(resultCode, data, null)
}

/** The login event logger of one app (LoginLogger): its events logger [b] and the Facebook app version [c]. */
class LoginLogger(@JvmField val b: EventsLogger, @JvmField val c: String?)

/** The app events logger the login logger writes through. */
class EventsLogger {
    fun k(parameters: Bundle, eventName: String) {
    }
}

/** The login manager's statics. */
object w_2 {
    /** The logger holder (LoginLoggerHolder). */
    @JvmField
    val a = LoggerHolder()

    /** Whether [permission] asks to publish or manage rather than read. */
    @JvmStatic
    fun e(permission: String?): Boolean =
        permission != null && (permission.startsWith("publish") || permission.startsWith("manage") ||
            permission == "ads_management" || permission == "create_event" || permission == "rsvp_event")

    /** The logging bundle of one login attempt. */
    @JvmStatic
    fun b(authId: String?): Bundle = Bundle().apply {
        putLong("1_timestamp_ms", System.currentTimeMillis())
        putString("0_auth_logger_id", authId)
        putString("3_method", "")
        putString("2_result", "")
        putString("5_error_message", "")
        putString("4_error_code", "")
        putString("6_extras", "")
    }

    class LoggerHolder {
        /** The logger for [context]; none, as the SDK is never initialised here. */
        fun d(context: Context?): LoginLogger? = null
    }
}

/** The login logger's executor; unused, as there is no logger. */
object t_2 {
    @JvmField
    val d: java.util.concurrent.Executor? = null
}

/** A completed login: its access token. */
class LoginResult(val accessToken: com.facebook.AccessToken)
