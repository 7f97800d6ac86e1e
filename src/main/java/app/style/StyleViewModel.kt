package app.style

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.StyleSource
import app.remove.premium.EditorViewModel
import Te.ImageActionHandler

/**
 * The style screen's view model (ModuleDefinition 1): the styles come from [styleSource], the picked
 * image from the saved state, and the styling itself from the image-pick service it delegates to.
 */
class StyleViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: GaltaVikApi,
    val styleSource: StyleSource,
    val savedStateHandle: SavedStateHandle,
    imageActionHandler: ImageActionHandler,
) : EditorViewModel(imageUtils, billingManager, context, api), ImageActionHandler by imageActionHandler {

    override val featureKey: String
        get() = "style"
}
