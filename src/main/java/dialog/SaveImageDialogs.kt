package dialog

import app.remove.premium.BaseActivity
import ixvelio.app.remove.data.SaveImageResult

/**
 * Shows the saved-image dialog for [result]: [onSaveAction] gets the result and the share target
 * picked; [onAddNewAction], when given, replaces the screen's default "add new" action.
 */
fun BaseActivity.showActionDialog(
    result: SaveImageResult?,
    onSaveAction: (Any?, Any?) -> Any?,
    onAddNewAction: (() -> Unit)?,
) {
    val onSave: (Any?, Any?) -> Unit = { saved, target -> onSaveAction(saved, target) }
    if (onAddNewAction != null) {
        showSaveImageDialog(result, onSave, onAddNewAction)
    } else {
        showSaveImageDialog(result, onSave)
    }
}
