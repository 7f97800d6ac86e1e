/*
 * onCreate writes the intent's mode into the view model's planState, initializes the view model
 * and loads the plans, then sets the Compose content and starts two lifecycle tasks. The screen
 * only reads planState. Every change it makes, such as a picked plan or the deal banner's switch
 * back to the normal mode, goes back through planState.update, so the screen redraws from that one
 * state. The purchase button hands the selected plan to the view model's launchPurchase, and
 * onFinalState closes the screen.
 */
package ixvelio.app.remove.screen.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.RemoteConfig
import app.model2.BillingPlan
import app.passport.ui.PlanRowContent
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.passport.ui.PurchaseViewModel
import app.passport.ui.Subscription
import app.preferences.AppPreferences
import app.remove.compose.SwitchLambda
import app.remove.premium.ActivityTaskLaunch
import app.remove.premium.BaseActivity
import app.remove.premium.PremiumDialogLaunch
import app.ui.LimitedDealBanner
import app.util.PremiumFeatures
import app.util.PremiumHeader
import app.util.launchOnLifecycle
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The premium purchase screen: the header (or, in the limited-deal mode, the deal banner with its
 * countdown), what Pro unlocks, the plans the store sells ([PlanRowContent] each) and the button that
 * starts the billing flow for the picked plan. The intent's "screen_mode" (a [PlanType] ordinal) picks
 * the mode and "source" names where the screen was opened from.
 */
class PremiumPlanActivity : BaseActivity() {
    override val viewModel: PurchaseViewModel by viewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as ordinal 0. An ordinal outside the entries, such as -1 or one
        // past the last, falls back to PlanType.NORMAL instead of throwing.
        val planType = PlanType.entries.getOrElse(intent.getIntExtra("screen_mode", 0)) { PlanType.NORMAL }
        // The mode is written before setContent, so the first composition already shows the banner
        // or the header.
        viewModel.planState.update { it.copy(planType = planType) }
        viewModel.initialize()
        viewModel.refreshPlans()
        setContent { PremiumPlanScreen() }
        // Both tasks start only after the content is set; the @Suppress above covers the casts in
        // these two calls.
        launchOnLifecycle(this, PremiumDialogLaunch(this, null) as suspend CoroutineScope.() -> Unit)
        launchOnLifecycle(this, ActivityTaskLaunch(this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Composable
    private fun PremiumPlanScreen() {
        // Collected as Compose state, so each planState.update below redraws this screen.
        val state by viewModel.planState.collectAsState()
        val plans = state.plans
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconButton(onClick = { close(state.subscription) }, modifier = Modifier.align(Alignment.End)) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close))
            }
            if (state.planType == PlanType.LIMITED_DEAL) {
                // The banner gets the stored countdown start and the Remote Config duration. Its
                // callback switches the mode to NORMAL, so the header takes the banner's place.
                LimitedDealBanner(
                    AppPreferences.getStartCountdownTime(),
                    RemoteConfig.getLimitedDealConfig().durationMillis,
                ) { viewModel.planState.update { it.copy(planType = PlanType.NORMAL) } }.invoke(currentComposer, 0)
            } else {
                PremiumHeader(Modifier, currentComposer, 0)
            }
            PremiumFeatures(Modifier, currentComposer, 0)
            // Order matters: a Pro user sees the active text even before the plans load. plans is
            // checked for null (still loading, so a spinner shows) before isEmpty (loaded, with
            // none on offer).
            when {
                state.subscription?.isPro == true -> Text(stringResource(R.string.premium_plan_active))
                plans == null -> CircularProgressIndicator()
                plans.isEmpty() -> Text(stringResource(R.string.premium_plans_unavailable))
                else -> plans.forEach { plan -> PlanOption(plan, plan == state.selectedPlan) }
            }
            // The button is hidden for Pro users and disabled until a plan is picked; the let
            // still skips launchPurchase when selectedPlan is null.
            if (state.subscription?.isPro != true) {
                Button(
                    onClick = { state.selectedPlan?.let { viewModel.launchPurchase(this@PremiumPlanActivity, it, false) } },
                    enabled = state.selectedPlan != null,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                ) {
                    Text(stringResource(R.string.premium_plan_continue))
                }
            }
        }
    }

    /** One plan on offer; a tap picks it. */
    @Composable
    private fun PlanOption(plan: BillingPlan, selected: Boolean) {
        // A pick is stored in planState, and each plan's highlight comes from comparing it with
        // selectedPlan using ==.
        val select: (BillingPlan) -> Unit = { picked -> viewModel.planState.update { it.copy(selectedPlan = picked) } }
        OutlinedCard(onClick = { select(plan) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The card tap and the row's own select callback both go through the same update.
            PlanRowContent(true, selected, select, plan).invoke()
        }
    }

    /** The close button: a Pro user just leaves; a free user leaves through [SwitchLambda] kind 20. */
    private fun close(subscription: Subscription?) {
        // A null subscription also just finishes the screen; only a known non-Pro subscription
        // goes through SwitchLambda kind 20.
        if (subscription == null || subscription.isPro) {
            finish()
        } else {
            SwitchLambda(this, 20).invoke(subscription)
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

        /**
         * Forwards to the navigator, which builds the intent from the source alone.
         */
        @JvmStatic
        fun createIntent(context: Context, source: String): Intent =
            PremiumPlanNavigator.createIntent(context, source)

        /** The default-argument mask form; see [PremiumPlanNavigator.createIntent]. */
        @JvmStatic
        fun createIntent(context: Context, source: String, screenMode: PlanType?, mask: Int): Intent =
            PremiumPlanNavigator.createIntent(context, source, screenMode, mask)
    }
}
