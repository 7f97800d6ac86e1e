package ixvelio.app.remove.screen.skywizard

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.EditorViewModel

/**
 * View model of the sky replacement screen, built by the DI definitions with the screen's saved
 * state and the AI backend; the editor base gives it the loading, error and premium state.
 */
class SkyWizardViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    galtaVikApi: GaltaVikApi,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {

    override val featureKey: String = "sky_wizard"
}
