package app.results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of an activity started for a result; [kind] names the call site. The home page
 * (kind 13) registers its launcher only to have one and acts on no result.
 */
class ActivityResultHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
