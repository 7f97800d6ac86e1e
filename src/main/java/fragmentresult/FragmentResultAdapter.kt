package fragmentresult

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Hands the premium dialog's "premium_result" to [onResult]: true when a plan was bought (the
 * bundle's "bundle_premium_result"), false otherwise. [kind] is the R8 lambda index it was compiled
 * from.
 */
class FragmentResultAdapter(private val onResult: (Any?) -> Any?, val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        onResult(result.getBoolean("bundle_premium_result", false))
    }
}
