package setting

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import flow.FlowFactory
import ixvelio.app.remove.screen.setting.SettingActivity

class PurchaseStateCollector(val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {
    /** The form the activity launches it in; the continuation is the coroutine machinery's and is not kept. */
    constructor(activity: SettingActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    
    suspend operator fun invoke() {
        SettingActivity.Companion.DEFAULT_MODE
        // Reading the view model value here creates the lazy view model on first use.
        val discountFlow = activity.authViewModel.discount
        
        // Each emitted discount is pushed straight to the discount view.
        FlowFactory.collect(discountFlow) { discount ->
            activity.binding.discountView.setDiscount(discount)
        }
    }
}
