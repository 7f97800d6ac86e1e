package navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.editor.MainEditorActivity
import result.IntentLauncher

/** Opens the editor hub (MainEditorActivity) on a picked image, through a launcher when given one. */
object EditorNavigator {

    /**
     * The extras of MainEditorActivity.open: [uri], [presetAction] as the "service", the sample
     * flag, [textPrompt] as "item_id", a [template] and its cut-out images ([removedImage]).
     * [defaults] marks, as compiled callers pass it, the arguments left at their defaults (bit 4:
     * [textPrompt], bit 6: [isSampleImage]).
     */
    @JvmStatic
    fun open(
        activity: Activity,
        uri: Uri?,
        presetAction: String?,
        launcher: IntentLauncher?,
        textPrompt: String?,
        template: Template?,
        isSampleImage: Boolean?,
        removedImage: List<RemovedImageData>?,
        defaults: Int,
    ) {
        val intent = Intent(activity, MainEditorActivity::class.java)
            .putExtra("uri", uri)
            .putExtra("service", presetAction)
            .putExtra("ARG_IS_SAMPLE_IMAGE", if (defaults and 64 != 0) false else isSampleImage == true)
            .putExtra("item_id", if (defaults and 16 != 0) null else textPrompt)
        if (template != null) intent.putExtra("template", template)
        if (removedImage != null) intent.putParcelableArrayListExtra("removed_image_data_list", ArrayList(removedImage))
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
    }
}
