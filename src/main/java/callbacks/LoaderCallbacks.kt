package callbacks

import android.os.Bundle
import loading.AdjustListener

/** AndroidX's LoaderManager.LoaderCallbacks in the form the Google sign-in loader callbacks implement. */
interface LoaderCallbacks {
    fun onCreateLoader(id: Int, args: Bundle?): AdjustListener

    fun onLoadFinished(loader: AdjustListener, data: Any?)

    fun onLoaderReset(loader: AdjustListener)
}
