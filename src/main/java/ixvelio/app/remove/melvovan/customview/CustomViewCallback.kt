/*
 * Turns the preview fragment's result into the next step: a result under any key starts the layer
 * editor with the template given at construction, run from the background-generation activity.
 */
package ixvelio.app.remove.melvovan.customview

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.StartEditorWithUploadedImage
import kotlinx.coroutines.launch

/** The generated-background preview was confirmed: the layer editor opens with [template]. */
class CustomViewCallback(
    private val activity: BackgroundGenerationActivity,
    private val template: Template,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The coroutine lives in the activity's lifecycleScope, so it is cancelled if the activity
        // is destroyed first; requestKey and result are not read.
        activity.lifecycleScope.launch { StartEditorWithUploadedImage(activity, template).run() }
    }
}
