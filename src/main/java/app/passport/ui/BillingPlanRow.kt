/*
 * Builds FlowRow content for a billing plan: a title, with the formatted trial period appended
 * when the plan has a trial, then a discount badge when the plan has a discount. The first builder
 * always shows the trial and mutes the title and badge colors for an unselected plan. The second
 * shows the trial only for the selected plan and keeps fixed colors.
 */
package app.passport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.BillingPlan
import app.ui.theme.ColorPaletteColors as ColorPalette
import app.util.formatTrialPeriod

/**
 * Row content for a billing plan: the plan title, the trial period when the plan has one,
 * and a discount badge. Text and badge colors follow the selection state.
 */
@OptIn(ExperimentalLayoutApi::class)
fun billingPlanRow(plan: BillingPlan, selected: Boolean): @Composable FlowRowScope.() -> Unit = {
    val title = if (plan.hasTrial) {
        // Resources come from the composition's context so the trial period can be formatted
        // before the string resource wraps it.
        val resources = LocalContext.current.resources
        // The result is the plan title, then " + ", then the formatted trial text.
        plan.title + " + " + stringResource(2132018604, formatTrialPeriod(resources, plan.trialPeriod))
    } else {
        plan.title
    }
    Text(
        text = title,
        color = if (selected) MaterialTheme.colorScheme.onBackground else ColorPalette.unselectedText,
        style = MaterialTheme.typography.titleMedium
    )
    if (plan.hasDiscount) {
        // The badge sits 4 dp after the title, and its background switches to the palette's
        // unselected color when the row is not selected.
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .background(
                    if (selected) Color(4294909376L) else ColorPalette.unselectedBadge,
                    RoundedCornerShape(4.dp)
                )
        ) {
            // The discount percent is passed as the format argument of the badge string.
            Text(
                text = stringResource(2132018594, plan.discountPercent),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Row content for a billing plan that shows the trial period only while the plan is selected.
 */
@OptIn(ExperimentalLayoutApi::class)
fun billingPlanRowWithSelectedTrial(selected: Boolean, plan: BillingPlan): @Composable FlowRowScope.() -> Unit = {
    val title = if (selected && plan.hasTrial) {
        // An unselected plan that has a trial shows only its bare title.
        val resources = LocalContext.current.resources
        plan.title + " + " + stringResource(2132018604, formatTrialPeriod(resources, plan.trialPeriod))
    } else {
        plan.title
    }
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleMedium
    )
    if (plan.hasDiscount) {
        // Unlike the first builder, this badge background does not depend on selection.
        Box(
            modifier = Modifier
                .padding(start = 4.dp)
                .background(Color(4294909376L), RoundedCornerShape(4.dp))
        ) {
            Text(
                text = stringResource(2132018594, plan.discountPercent),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
