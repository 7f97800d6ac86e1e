package results

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [data] under [requestKey] to whoever listens on [fragment]'s parent fragment manager. */
fun sendBundleResult(data: Bundle, fragment: Fragment, requestKey: String) =
    result.FragmentResults.setResult(data, fragment, requestKey)
