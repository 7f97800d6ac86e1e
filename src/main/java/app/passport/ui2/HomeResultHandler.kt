/*
 * Handles activity results for the home screen, with the branch chosen by kind. Kind 0 checks the
 * result code and either opens the editor preview or notifies the activity on code 2. Any other
 * kind passes the returned Uri to the activity.
 */
package app.passport.ui2

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

class HomeResultHandler(
    val activity: NorviTraHomeComposeActivity,
    val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK. The preview opens only when the intent carries a
                // "data" extra and the activity has a selected template; if either is missing,
                // nothing happens.
                if (result.resultCode == -1) {
                    // Opens the editor preview with the current template and the returned image data
                    result.data?.getParcelableExtra<NorviTraRemovedImageData>("data")?.let { removedData ->
                        activity.selectedTemplate?.let { template ->
                            activity.startActivity(
                                    Intent(activity, NorviTraEditorPreviewActivity::class.java)
                                        .putExtra("KEY_TEMPLATE", template)
                                        .putExtra("KEY_REMOVE_DATA", removedData),
                                )
                        }
                    }
                } else if (result.resultCode == 2) {
                    activity.onSecondaryResult()
                }
            }
            else -> {
                // The result code is not checked in this branch. The call is made only when both
                // the returned intent and its Uri are non-null.
                result.data?.data?.let { uri ->
                    activity.onImagePicked(uri)
                }
            }
        }
    }

}
