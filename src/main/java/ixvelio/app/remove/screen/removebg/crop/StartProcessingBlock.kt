/*
 * Runs as a suspending block that is given a coroutine scope; with no activity, or one that is not
 * a BaseActivity, it does nothing.
 */
package ixvelio.app.remove.screen.removebg.crop

import app.remove.premium.BaseActivity
import kotlinx.coroutines.CoroutineScope

/** Hides the hosting screen's loading dialog. */
internal class StartProcessingBlock(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
