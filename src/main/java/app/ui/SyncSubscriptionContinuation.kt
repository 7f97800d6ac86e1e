package app.ui

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * Loads the template of a feed item while showing a progress message, then opens it.
 */
class SyncSubscriptionContinuation(
    val ownerContext: ContextVector,
    val styler: FeedItemData,
    val stylerContext: HomePageController,
    val status: androidx.compose.runtime.a0_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The progress message is set before the fetch and cleared after it; if the fetch throws,
        // the message is cleared and no screen opens.
        status.value = 2132018440
        val template: Template = try {
            ownerContext.fetchTemplate(styler)
        } finally {
            status.value = null
        }
        stylerContext.openScreen("templates", template = template)
    }
}
