/*
 * Holds the screen's state, which starts with PRO selected and no plan or template.
 */
package saveoptions

import app.model2.BillingPlan
import ixvelio.app.remove.norvitra.data.PassportTemplate

data class UiState(
    val selectedOption: SaveOption = SaveOption.PRO,
    val billingPlan: BillingPlan? = null,
    val template: PassportTemplate? = null,
)
