package launchers

import androidx.activity.result.ActivityResultCallback

/** Activity-result callbacks chosen by kind; kind 20 ignores the result. */
class LaunchCallbacks(private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {}
}
