package result

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

/** Fragment Result API calls under the names their callers use. */
object FragmentResults {

    /** Sends [bundle] as the fragment's result under [requestKey]. */
    @JvmStatic
    fun setResult(bundle: Bundle, fragment: Fragment, requestKey: String) {
        fragment.setFragmentResult(requestKey, bundle)
    }

    /** The same as [setResult]. */
    @JvmStatic
    fun sendResult(bundle: Bundle, fragment: Fragment, requestKey: String) = setResult(bundle, fragment, requestKey)

    /** The same as [setResult]. */
    @JvmStatic
    fun deliver(bundle: Bundle, fragment: Fragment, requestKey: String) = setResult(bundle, fragment, requestKey)
}
