package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.model2.BillingPlan
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.passport.ui.PurchaseViewModel
import app.passport.ui.collectPurchaseState
import app.passport.ui.collectPurchases
import app.remove.premium.BaseActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium purchase screen: lists the plans the view model loads (Remote Config plans joined with
 * their Play Billing products) and starts the billing flow for the one the user taps.
 */
class PremiumPlanActivity : BaseActivity() {
    override val viewModel: PurchaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initialize()
        viewModel.refreshPlans()
        setContent { PlanList() }
        lifecycleScope.launch { collectPurchaseState() }
        lifecycleScope.launch { collectPurchases() }
    }

    @Composable
    private fun PlanList() {
        val state by viewModel.planState.collectAsState()
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = "✕", modifier = Modifier.clickable { finish() })
            state.plans.orEmpty().forEach { plan -> PlanRow(plan) }
        }
    }

    @Composable
    private fun PlanRow(plan: BillingPlan) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { viewModel.launchPurchase(this, plan, false) },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = plan.productName)
            Text(text = plan.formattedPrice)
        }
    }

    /** The purchase went through: the screen closes. */
    fun onFinalState() {
        finish()
    }

    companion object {
        /** The Compose stability marker of this class, read under two names. */
        const val REQUEST_CODE: Int = 0
        const val stable: Int = REQUEST_CODE

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            PremiumPlanNavigator.createIntent(context, source)

        /** The default-argument mask form; see [PremiumPlanNavigator.createIntent]. */
        @JvmStatic
        fun createIntent(context: Context, source: String, screenMode: PlanType?, mask: Int): Intent =
            PremiumPlanNavigator.createIntent(context, source, screenMode, mask)
    }
}
