package ixvelio.app.remove.screen.removebg.crop

import app.remove.premium.BaseActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the hosting screen's loading dialog, titled with [messageRes] when there is one. */
internal class PremiumDialogCallback(
    private val messageRes: Int?,
    private val fragment: CropImageFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = messageRes?.let(fragment::getString).orEmpty()
        (fragment.activity as? BaseActivity)?.showLoadingDialog(title, messageRes != null)
    }
}
