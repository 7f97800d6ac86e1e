package setting

import flow.FlowFactory
import ixvelio.app.remove.screen.setting.SettingActivity

class PurchaseStateCollector(val activity: SettingActivity) {
    
    suspend operator fun invoke() {
        SettingActivity.Companion.DEFAULT_MODE
        // Reading the view model value here creates the lazy view model on first use.
        val discountFlow = activity.authViewModel.value.discount
        
        // Each emitted discount is pushed straight to the discount view.
        FlowFactory.collect(discountFlow) { discount ->
            activity.binding.discountView.setDiscount(discount)
        }
    }
}
