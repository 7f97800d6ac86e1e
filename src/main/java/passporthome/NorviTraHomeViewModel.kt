package passporthome

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.SubscriptionViewModel
import app.remove.template.TemplateRepository
import ixvelio.app.remove.norvitra.data.PassportTemplate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent

/**
 * State of the passport maker's home screen: the passport templates it offers (from remote
 * config, else the bundled list) and the template the user picks, which the screen acts on.
 */
class NorviTraHomeViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : SubscriptionViewModel(imageUtils, billingManager, context, api) {

    /** Built by the screen's default factory, so its dependencies come from Koin. */
    constructor() : this(
        KoinJavaComponent.get(ImageUtils::class.java),
        KoinJavaComponent.get(BillingManager::class.java),
        KoinJavaComponent.get(Context::class.java),
        KoinJavaComponent.get(AiSkinApi::class.java),
    )

    private val mutableTemplates = MutableStateFlow<List<PassportTemplate>>(emptyList())

    /** The templates offered; empty until [loadTemplates] has run. */
    val templates: StateFlow<List<PassportTemplate>> = mutableTemplates.asStateFlow()

    private val selections = MutableSharedFlow<PassportTemplate>(extraBufferCapacity = 1)

    /** Each template the user picks, once. */
    val templateSelected: SharedFlow<PassportTemplate> = selections.asSharedFlow()

    /** Reads the templates (remote config, or the bundled ones when that has none). */
    fun loadTemplates() {
        setLoading(true)
        mutableTemplates.value = TemplateRepository.fetchTemplates().data
        setLoading(false)
    }

    /** The user picked [template]. */
    fun selectTemplate(template: PassportTemplate) {
        selections.tryEmit(template)
    }
}
