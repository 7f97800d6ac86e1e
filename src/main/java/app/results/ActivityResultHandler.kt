package app.results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callback of an activity started for a result; [kind] names the call site. The home page
 * (kind 13) hands the template chosen on the template screen on to its template branch.
 */
class ActivityResultHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 13 && result.resultCode == android.app.Activity.RESULT_OK) {
            @Suppress("DEPRECATION")
            val template = result.data?.getParcelableExtra<ixvelio.app.remove.melvovan.data.template.Template>("selectedTemplate") ?: return
            (target as app.ui.HomePageController).handleServiceClick("templates", selectedTemplate = template)
        }
    }
}
