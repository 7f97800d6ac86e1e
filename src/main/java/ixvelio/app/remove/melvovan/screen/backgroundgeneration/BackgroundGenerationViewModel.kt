package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.net.Uri
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.brush.ControllerFactory
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.min

/**
 * AI background generation for a cut-out subject. [loadData] lays out one template per generation
 * style (white until generated) in a single category; [generateBackgrounds] asks the service for
 * each style's background around the subject, at [selectedAspectRatio], and replaces the
 * templates' backgrounds as the images arrive.
 */
class BackgroundGenerationViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : BackgroundGenerationProcessor(imageUtils, billingManager, context, api) {

    lateinit var removedImageData: RemovedImageData

    var selectedAspectRatio: AspectRatio = AspectRatio(1080, 1080)

    private val categories = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())
    val templateCategories: StateFlow<List<MelvoVanHomeTemplateCategory>> = categories.asStateFlow()

    /** The templates currently shown (the first category's), or null before [loadData]. */
    val templates: List<Template>?
        get() = categories.value.firstOrNull()?.items

    /** Shows [templates] in place of the current ones. */
    fun setTemplates(templates: List<Template>) {
        categories.value = listOf(category(templates))
    }

    /** One white template per generation style, at the selected aspect ratio. */
    fun loadData() {
        @Suppress("UNCHECKED_CAST")
        val styles = ControllerFactory(STYLES).invoke() as List<BackgroundGenerationStyle>
        setTemplates(styles.mapIndexed { index, style ->
            Template(
                id = "background_generation_${style.id ?: index}",
                title = style.name,
                categoryId = CATEGORY_ID,
                aspectRatio = selectedAspectRatio,
                background = Background(color = "#ffffff"),
            )
        })
    }

    /** A new ratio starts the templates over at that ratio. */
    fun onAspectRatioChanged() = loadData()

    /** Billing became available again: the subscription state is read again. */
    fun onBillingAvailable() = refreshAll()

    /**
     * Generates a background for each template still without one, one after another; each result
     * replaces that template's background as soon as it arrives.
     */
    suspend fun generateBackgrounds(items: List<Template>) {
        @Suppress("UNCHECKED_CAST")
        val styles = ControllerFactory(STYLES).invoke() as List<BackgroundGenerationStyle>
        val data = removedImageData
        val box = data.objectBox
        val ratio = selectedAspectRatio
        // The subject takes up to 60% of the width and 80% of the height, keeping its own shape.
        val boxRatio = if (box.width() > 0) box.height().toFloat() / box.width() else 1f
        var subjectWidth = (ratio.width * 0.6f).toInt()
        var subjectHeight = (subjectWidth * boxRatio).toInt()
        val maxHeight = (ratio.height * 0.8f).toInt()
        if (subjectHeight > maxHeight) {
            subjectWidth = (subjectWidth * maxHeight.toFloat() / subjectHeight).toInt()
            subjectHeight = maxHeight
        }
        items.forEachIndexed { index, template ->
            if (template.background?.image != null) return@forEachIndexed
            val prompt = styles.getOrNull(index)?.prompt ?: template.title ?: return@forEachIndexed
            val image = generateBackground(
                prompt, ratio, data.objecturi, subjectWidth, min(subjectHeight, ratio.height), data.objectMaskUri
            ) ?: return@forEachIndexed
            val current = templates ?: return
            setTemplates(current.map {
                if (it.id == template.id) it.copy(background = Background(color = null, image = image)) else it
            })
        }
    }

    /** The generated image at [path], as a uri the editor can open. */
    suspend fun uploadImage(path: String?): Uri? = path?.let { Uri.parse(it) }

    fun clearUploadState() {
        setLoading(false)
    }

    private fun category(templates: List<Template>) = MelvoVanHomeTemplateCategory(
        section = CATEGORY_ID,
        id = CATEGORY_ID,
        items = templates,
    )

    private companion object {
        const val CATEGORY_ID = "background_generation"

        /** The ControllerFactory variant that reads the generation styles. */
        const val STYLES = 23
    }
}
