// Stand-in for play-services-auth's SignInHubActivity, the Google account chooser that a sign-in intent
// opens. This device has no Google account, so the chooser is dismissed: once the app's sign-in loader
// (SignInHubLoaderCallbacks, SignInLoader) has run, it returns RESULT_CANCELED with the status
// SIGN_IN_CANCELLED (12501).
package com.google.android.gms.auth.api.signin.internal

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.google.android.gms.common.api.Status
import loading.AdjustListener

class SignInHubActivity : FragmentActivity() {
    private var resultCode = RESULT_CANCELED
    private var resultData: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultData = Intent().putExtra("googleSignInStatus", Status(SIGN_IN_CANCELLED))
        val callbacks = SignInHubLoaderCallbacks(this, null)
        LoaderManager.getInstance(this).initLoader(0, null, object : LoaderManager.LoaderCallbacks<Any?> {
            @Suppress("UNCHECKED_CAST")
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Any?> = callbacks.onCreateLoader(id, args) as Loader<Any?>

            override fun onLoadFinished(loader: Loader<Any?>, data: Any?) = callbacks.onLoadFinished(loader as AdjustListener, data)

            override fun onLoaderReset(loader: Loader<Any?>) = callbacks.onLoaderReset(loader as AdjustListener)
        })
    }

    companion object {
        /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
        const val SIGN_IN_CANCELLED = 12501

        /** The result code the activity finishes with. */
        @JvmStatic
        fun zba(activity: SignInHubActivity): Int = activity.resultCode

        /** The result data the activity finishes with. */
        @JvmStatic
        fun zbb(activity: SignInHubActivity): Intent? = activity.resultData
    }
}

/** The synthetic accessor argument of the loader callbacks' constructor. */
class SyntheticAccessor
