package app.watermark

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** A fragment result listener handing the result bundle to [callback] (kind 0). */
class OnDialogDismissListener(private val kind: Int, private val callback: (Any?) -> Any?) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        callback(result)
    }
}
