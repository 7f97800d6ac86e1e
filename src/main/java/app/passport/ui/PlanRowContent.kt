/*
 * Renders one billing plan as a composable lambda object. A Box stacks a Column of text lines with
 * an optional radio indicator. The Column shows a heading row built by billingPlanRow, a price
 * line, an optional monthly-equivalent line and an optional note. isCompact decides whether the
 * monthly-equivalent text sits inline on the price line or on its own line, and whether the radio
 * overlay appears. Selection is passed in through isChecked, and onSelect is referenced only from
 * the radio's onClick.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.model2.BillingPlan
import app.ui.theme.RadioSelected
import app.ui.theme.RadioUnselected
import app.ui.theme.TextSecondary
import app.util.formatMonthlyPrice
import app.util.formatPeriodLabel
import app.util.planNoteText

/**
 * Content of a single plan row.
 */
class PlanRowContent(
    private val isCompact: Boolean,
    private val isChecked: Boolean,
    private val onSelect: (BillingPlan) -> Unit,
    private val product: BillingPlan
) : @Composable () -> Unit {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke() {
        // A Box is used so the radio in compact mode can be aligned to the row's right edge on top
        // of the text column.
        Box(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 12.dp, end = 14.dp),
                    verticalArrangement = Arrangement.Center,
                    content = billingPlanRow(product, isChecked)
                )

                // A missing first pricing phase gives an empty period and currency. When
                // formatMonthlyPrice returns null, both monthly-equivalent branches below are
                // skipped.
                val period = product.firstPricingPhase?.billingPeriod ?: ""
                val currencyCode = product.firstPricingPhase?.priceCurrencyCode
                val monthlyPrice = formatMonthlyPrice(
                    period, product.priceMicros, currencyCode.orEmpty()
                )

                Row(
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        product.formattedPrice,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The discount label is drawn struck through next to the current price. It
                    // also suppresses the monthly-equivalent text in both layouts.
                    if (product.hasDiscount) {
                        Text(
                            product.discountLabel,
                            modifier = Modifier.padding(start = 8.dp),
                            color = TextSecondary,
                            style = MaterialTheme.typography.titleSmall.copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                    // One-time plans get no period suffix, because a per-period price does not
                    // apply to them.
                    if (!product.isOneTime) {
                        val resources = LocalContext.current.resources
                        // When formatPeriodLabel returns an empty string, takeIf turns it into
                        // null, so the suffix falls back to product.periodText and the row never
                        // shows a bare " / ".
                        val periodLabel = formatPeriodLabel(resources, product.periodUnit)
                            .takeIf { it.isNotEmpty() }
                        Text(
                            " / " + (periodLabel ?: product.periodText),
                            color = TextSecondary,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // This branch and the one after the Row share the same conditions and differ
                    // only in isCompact, so at most one monthly-equivalent text is shown. In
                    // non-compact mode, weight(1f, true) makes the text fill the remaining width,
                    // which pushes it to the row's end.
                    if (monthlyPrice != null && !product.hasDiscount && !isCompact) {
                        Text(
                            stringResource(2132018605, monthlyPrice),
                            modifier = Modifier.weight(1f, true),
                            color = TextSecondary,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }

                // In compact mode the monthly-equivalent text moves to its own line, keeping the
                // price line short. The radio overlay then also takes up the right edge.
                if (monthlyPrice != null && !product.hasDiscount && isCompact) {
                    Text(
                        stringResource(2132018605, monthlyPrice),
                        modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                        color = TextSecondary,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // The note is shown only when planNoteText returns non-empty text, so plans
                // without a note add no extra line.
                val note = planNoteText(product)
                if (note.isNotEmpty()) {
                    Text(
                        note,
                        modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                        color = TextSecondary,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // The 12.dp bottom spacer matches the heading row's 12.dp top padding, so the
                // content has equal space above and below.
                Spacer(Modifier.height(12.dp))
            }

            // The radio is drawn only in compact mode. Outside compact mode no selection indicator
            // is drawn here, although isChecked is still passed to billingPlanRow.
            if (isCompact) {
                // The radio only mirrors the selection state; it is not clickable itself
                RadioButton(
                    selected = isChecked,
                    onClick = { onSelect(product) },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(24.dp),
                    enabled = false,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = RadioSelected,
                        unselectedColor = RadioUnselected
                    ),
                    interactionSource = null
                )
            }
        }
    }
}
