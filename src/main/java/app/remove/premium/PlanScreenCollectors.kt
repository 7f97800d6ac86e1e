package app.remove.premium

import app.passport.ui.collectPurchaseState
import app.passport.ui.collectPurchases
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The premium screen's purchase-state collector ([collectPurchaseState]: loading and failure dialogs), as [PremiumDialogLaunch] starts it. */
class PremiumDialogCallback(
    private val host: BaseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (host as PremiumPlanActivity).collectPurchaseState()
}

/** The premium screen's purchase collector ([collectPurchases]: events and the thank-you dialog), as [ActivityTaskLaunch] starts it. */
class ActivityTask(
    private val host: BaseActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = (host as PremiumPlanActivity).collectPurchases()
}
