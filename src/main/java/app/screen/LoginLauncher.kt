/*
 * Starts one of three sign-in flows, chosen by kind, and is meant to be called as a no-argument
 * function. Kind 0 launches LaunchLoginCoroutine on the view model's scope. Kind 1 starts the
 * Google sign-in screen. Any other kind builds a Facebook login request with a random state and a
 * PKCE verifier and challenge, then registers result callbacks. It logs a start event and opens
 * FacebookActivity for a result. If that activity cannot be started, it reports an error and
 * throws.
 */
package app.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import callbacks.ResultCallback
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import results.ResultRegistryHost
import shield.CrashGuard
import ixvelio.app.remove.norvitra.screen.editor.cloth.strings.StringConstants
import support.ContextHelper
import util.ContextRunner

class LoginLauncher(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = ContextRunner.findActivity(context)
                val callViewModel = viewModel
                // Running on viewModelScope ties the login coroutine to the view model, so the
                // coroutine is cancelled when the view model is cleared.
                callViewModel.viewModelScope.launch(block = LaunchLoginCoroutine(activity, callViewModel))
                return
            }
            1 -> {
                val activity = ContextRunner.findActivity(context)
                // The request asks for an ID token and the email on top of default sign-in; the
                // result comes back to the activity under request code 1.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(activity, gso)
                val signInIntent = googleSignInClient.getSignInIntent()
                activity.startActivityForResult(signInIntent, 1)
                return
            }
            else -> {
                val activity = ContextRunner.findActivity(context)
                val vm = viewModel
                val loginManagerFactory = com.facebook.login.x_2.b
                val loginManager = loginManagerFactory.c()
                // This is a non-null cast, so a null or differently typed callbackManager value
                // fails here with ClassCastException before anything is registered.
                val callbackManager = vm.callbackManager.value as com.facebook.g_2
                val callback = ResultCallback(15, vm, activity)
                if (callbackManager !is com.facebook.internal.i_2) {
                    throw com.facebook.k("Unexpected CallbackManager, please use the provided Factory.")
                }
                val callbackRequestCode = com.facebook.internal.h_2.Login.a()
                // This stores a per-login callback in the manager's map a, keyed by the Login
                // request code, so the result reaches the ResultCallback built above.
                callbackManager.a.put(callbackRequestCode, com.facebook.login.u_2(loginManager, callback))
                val manager = loginManagerFactory.c()
                val permissions: Collection<String> = listOf("email", "public_profile")
                // Any permission for which w_2.e returns true aborts the login with k before a
                // state or verifier is created.
                for (permission in permissions) {
                    if (com.facebook.login.w_2.e(permission)) {
                        throw com.facebook.k("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
                    }
                }
                val state = UUID.randomUUID().toString()

                // PKCE code verifier of 43 to 128 allowed characters
                val codeVerifierLength = (43..128).random()
                val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
                val secureRandom = SecureRandom().asKotlinRandom()
                val codeVerifier = List(codeVerifierLength) { allowedCharacters.random(secureRandom) }.joinToString("")
                // A UUID string is 36 characters with no spaces, so the state always passes; the
                // verifier must also pass e_2.D, otherwise IllegalArgumentException is thrown.
                require(state.isNotEmpty() && state.indexOf(' ') < 0 && com.bumptech.glide.e_2.D(codeVerifier))

                // Copying into a HashSet lets "openid" be added without touching the list and
                // merges any duplicates, giving three scopes here.
                val mutableSet: MutableSet<String> = HashSet(permissions)
                mutableSet.add("openid")
                val unmodifiableSet = Collections.unmodifiableSet(mutableSet)
                val isRegistryHost = activity is ResultRegistryHost

                // S256 is the default; if e_2.r throws k, the method drops to PLAIN and the
                // verifier itself is sent as the challenge.
                var codeMethod = com.facebook.login.a_2.S256
                val codeChallenge = try {
                    com.bumptech.glide.e_2.r(codeVerifier)
                } catch (e: com.facebook.k) {
                    codeMethod = com.facebook.login.a_2.PLAIN
                    codeVerifier
                }

                val request = LoginClient.Request(
                    unmodifiableSet.toSet(),
                    com.facebook.p_2.b(),
                    UUID.randomUUID().toString(),
                    state,
                    codeVerifier,
                    codeChallenge,
                    codeMethod
                )
                val accessToken = AccessToken.l
                // The same flag is later logged as isReauthorize in the start event extras.
                request.f = ContextHelper.isReauthorize()
                request.j = null
                request.k = false
                // Because m is false here, the start event name chosen below is always
                // "fb_mobile_login_start".
                request.m = false
                request.n = false

                // When d returns null the whole start-event block is skipped and the login still
                // proceeds.
                val logger = com.facebook.login.w_2.a.d(activity)
                if (logger != null) {
                    val eventName = if (request.m) "foa_mobile_login_start" else "fb_mobile_login_start"
                    // Any throwable raised while logging goes to CrashGuard.handleThrowable
                    // instead of propagating, so a logging failure does not stop the launch.
                    if (!CrashGuard.isCrashing(logger)) {
                        try {
                            val executor = com.facebook.login.t_2.d
                            val bundle = com.facebook.login.w_2.b(request.e)
                            // A JSONException only drops the "6_extras" entry; the event is still
                            // sent with the bundle.
                            try {
                                val jSONObject = JSONObject()
                                jSONObject.put("login_behavior", "NATIVE_WITH_FALLBACK")
                                jSONObject.put("request_code", com.facebook.internal.h_2.Login.a())
                                jSONObject.put("permissions", TextUtils.join(",", request.b as Iterable<*>))
                                jSONObject.put("default_audience", "FRIENDS")
                                jSONObject.put("isReauthorize", request.f)
                                val version = logger.c
                                // facebookVersion is added only when logger.c is non-null.
                                if (version != null) {
                                    jSONObject.put("facebookVersion", version)
                                }
                                jSONObject.put("target_app", "facebook")
                                bundle.putString("6_extras", jSONObject.toString())
                            } catch (ignored: JSONException) {
                            }
                            logger.b.k(bundle, eventName)
                        } catch (th: Throwable) {
                            CrashGuard.handleThrowable(logger, th)
                        }
                    }
                }

                // Under the shared lock, the static callback is added only if nothing is
                // registered yet for this request code, so an earlier registration is kept.
                val lock = com.facebook.internal.i_2.b
                val requestCodeOffset = com.facebook.internal.h_2.Login
                val requestCode = requestCodeOffset.a()
                val staticCallback = com.facebook.login.v_2(manager)
                synchronized(lock) {
                    val callbacks = com.facebook.internal.i_2.c
                    if (!callbacks.containsKey(requestCode)) {
                        callbacks.put(requestCode, staticCallback)
                    }
                }

                val requestKey = StringConstants.requestKey
                val intent = Intent()
                // The intent targets FacebookActivity explicitly, uses request.a as its action,
                // and carries the request as a parcel under StringConstants.requestKey.
                intent.setClass(com.facebook.p_2.a(), FacebookActivity::class.java)
                intent.setAction(request.a.toString())
                val bundle = Bundle()
                bundle.putParcelable(requestKey, request)
                intent.putExtra("com.facebook.LoginFragment:Request", bundle)
                // If the activity does not resolve, or starting it throws
                // ActivityNotFoundException, control falls through to the error path below.
                if (com.facebook.p_2.a().packageManager.resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, requestCodeOffset.a())
                        return
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                val cause = com.facebook.k("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
                // The failure is reported with the ERROR code and the same cause, which is then
                // thrown to the caller of invoke.
                com.facebook.login.x_2.a(
                    activity,
                    com.facebook.login.p_2.ERROR,
                    null,
                    cause,
                    false,
                    request
                )
                throw cause
            }
        }
    }
}
