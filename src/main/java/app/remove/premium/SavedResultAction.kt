package app.remove.premium

import android.view.View
import ixvelio.app.remove.data.SaveImageResult

/**
 * The share action of the saved image dialog: shares [result]'s saved image from [activity]. The
 * first two arguments and [kind] are kept from the call site.
 */
class SavedResultAction(
    val first: Any?,
    val second: Any?,
    private val activity: BaseActivity,
    private val result: SaveImageResult?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val uri = result?.savedUri ?: return Unit
        activity.handleSavedUri(view as? View, uri)
        return Unit
    }
}
