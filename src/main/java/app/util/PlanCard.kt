/*
 * Draws the premium screen's plan list and subscribe button. The ImageLoader.PlanCard entry point
 * takes a Composer and hands drawing to PlanCardContent through invokeComposable. Data moves one
 * way only. state.plans decides whether the spinner or the plan rows appear. Taps leave through
 * two callbacks: a row tap goes to onPlanSelected with that row's plan, and the button calls
 * onContinue. The card keeps no state of its own.
 */
package app.util

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.passport.ui.PlanState
import callbacks.ActionCallback
import callbacks.ValueCallback2
import ixvelio.app.remove.R
import lambdas.invokeComposable

/**
 * The premium screen's plan card: every plan on offer with its name, price and discount (a tap
 * hands the plan to [onPlanSelected]), and the subscribe button that calls [onContinue]. While the
 * plans are still loading (null) it shows a spinner. Compiled form, as the screen's restart lambda
 * calls it.
 */
fun ImageLoader.PlanCard(
    state: PlanState,
    onContinue: ActionCallback,
    onPlanSelected: ValueCallback2,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) { PlanCardContent(state, onContinue, onPlanSelected) }

/**
 * Reads the plan list once for each composition. A null list and an empty list look different:
 * null shows only the spinner, while an empty list shows no rows but still shows the subscribe
 * button.
 */
@Composable
private fun PlanCardContent(state: PlanState, onContinue: ActionCallback, onPlanSelected: ValueCallback2) {
    val plans = state.plans
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // return@Column ends the column's content early, so while plans load neither rows nor the
        // button are drawn.
        if (plans == null) {
            // align comes from ColumnScope and centres only the spinner; the rows fill the width
            // themselves.
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            return@Column
        }
        // Rows follow the list's order. Each click lambda captures its own plan, so onPlanSelected
        // receives the plan that was tapped.
        plans.forEach { plan ->
            OutlinedCard(
                modifier = Modifier.fillMaxWidth().clickable { onPlanSelected(plan) },
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            ) {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name and discount column all the width the price
                    // leaves, so the price keeps its natural width at the right edge.
                    Column(Modifier.weight(1f)) {
                        Text(plan.productName, style = MaterialTheme.typography.titleSmall)
                        // Plans with an empty discount label show only their name, with no blank
                        // line under it.
                        if (plan.discountLabel.isNotEmpty()) {
                            Text(plan.discountLabel, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                        }
                    }
                    Text(plan.formattedPrice, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
        // onContinue gets no plan. The card marks no selection, so which plan counts as chosen
        // depends on state held outside it.
        Button(onClick = { onContinue() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.service_dialog_premium))
        }
    }
}
