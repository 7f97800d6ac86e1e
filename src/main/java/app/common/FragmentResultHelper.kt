package app.common

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Fragment result helpers. */
object FragmentResultHelper {
    /** Hands [result] under [requestKey] to whoever listens on [fragment]'s parent manager. */
    @JvmStatic
    fun setResult(result: Bundle, fragment: Fragment, requestKey: String) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }
}
