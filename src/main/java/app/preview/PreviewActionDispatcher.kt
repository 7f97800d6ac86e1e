package app.preview

import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem

/**
 * Adjust-menu callback of the passport preview screen: a picked item (or null for none) goes to
 * the screen's view model. [kind] names the action; the preview's adjust menu uses 5.
 */
class PreviewActionDispatcher(
    private val activity: NorviTraEditorPreviewActivity,
    private val kind: Int,
) : (FilterItem?) -> Unit {
    override fun invoke(item: FilterItem?) {
        activity.viewModel.onAdjustItemSelected(item)
    }
}
