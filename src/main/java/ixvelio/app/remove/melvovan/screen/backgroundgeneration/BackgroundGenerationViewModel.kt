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
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.export.ExportFailure
import we.DialogConfig
import kotlin.math.min

/**
 * AI background generation for a cut-out subject. [loadData] lays out one template per generation
 * style (white until generated) in a single category; [generateBackgrounds] asks the service for
 * each style's background around the subject, at [selectedAspectRatio], and replaces the
 * templates' backgrounds as the images arrive. Each generated template holds the subject as its one
 * concept, placed where the request put it. "Generate more" (Pro) adds one template per style again
 * ([generateConcepts], through GenerateSuspendLambda, EnsureStylesSuspendLambda and
 * StyleGenerationSuspendLambda).
 */
class BackgroundGenerationViewModel(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : BackgroundGenerationProcessor(imageUtils, billingManager, context, api) {

    lateinit var removedImageData: RemovedImageData

    var selectedAspectRatio: AspectRatio = AspectRatio(1080, 1080)

    /** The generation styles (ControllerFactory variant 23); null until [loadData]. */
    @JvmField
    val styles = MutableStateFlow<List<BackgroundGenerationStyle>?>(null)

    /** Counts the "generate more" rounds, so each round's templates get ids of their own. */
    private var round = 0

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
        this.styles.value = styles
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
        val styles = styles.value.orEmpty()
        val subject = subjectConcept()
        items.forEachIndexed { index, template ->
            if (template.background?.image != null) return@forEachIndexed
            val prompt = styles.getOrNull(index % styles.size.coerceAtLeast(1))?.prompt ?: template.title ?: return@forEachIndexed
            val image = generateFor(prompt, subject) ?: return@forEachIndexed
            val current = templates ?: return
            setTemplates(current.map {
                if (it.id == template.id) it.copy(background = Background(color = null, image = image), concepts = listOf(subject)) else it
            })
        }
    }

    /**
     * The subject as the templates' concept: the cut-out, centred, up to 60% of the canvas width and
     * 80% of its height, keeping its own shape (as the generation request places it).
     */
    private fun subjectConcept(): Concept {
        val data = removedImageData
        val box = data.objectBox
        val ratio = selectedAspectRatio
        val boxRatio = if (box.width() > 0) box.height().toFloat() / box.width() else 1f
        var subjectWidth = (ratio.width * 0.6f).toInt()
        var subjectHeight = (subjectWidth * boxRatio).toInt()
        val maxHeight = (ratio.height * 0.8f).toInt()
        if (subjectHeight > maxHeight) {
            subjectWidth = (subjectWidth * maxHeight.toFloat() / subjectHeight).toInt()
            subjectHeight = maxHeight
        }
        subjectHeight = min(subjectHeight, ratio.height)
        return Concept(
            id = "subject",
            image = Image(
                uri = data.objecturi.toString(), path = data.objecturi.path,
                width = subjectWidth, height = subjectHeight, originPath = data.originUri.path,
            ),
            label = data.label,
            position = Position(
                Position.Center(0.5f, 0.5f),
                subjectWidth.toFloat() / ratio.width,
                subjectHeight.toFloat() / ratio.height,
            ),
        )
    }

    /** The background generated for [prompt] around [subject], or null. */
    private suspend fun generateFor(prompt: String, subject: Concept): Image? {
        val data = removedImageData
        return generateBackground(
            prompt, selectedAspectRatio, data.objecturi, subject.image!!.width!!, subject.image.height!!, data.objectMaskUri
        )
    }

    /** A template for [style] with its generated background and [concept]; null when generation fails. */
    private suspend fun generateTemplate(style: BackgroundGenerationStyle, concept: Concept): Template? {
        val image = generateFor(style.prompt ?: style.name ?: return null, concept) ?: return null
        return Template(
            id = "background_generation_${style.id}_$round",
            title = style.name,
            categoryId = CATEGORY_ID,
            aspectRatio = selectedAspectRatio,
            background = Background(color = null, image = image),
            concepts = listOf(concept),
        )
    }

    /** "Generate more": one more template per style, added after the current ones as they are made. */
    suspend fun generateMore() {
        round++
        val more = generateConcepts(this, subjectConcept())
        setTemplates(templates.orEmpty() + more)
    }

    /** Shows the message of [config]: the screen's failure dialog. */
    fun showDialog(config: DialogConfig) {
        sendEvent(ExportFailure())
    }

    fun clearUploadState() {
        setLoading(false)
    }

    private fun category(templates: List<Template>) = MelvoVanHomeTemplateCategory(
        section = CATEGORY_ID,
        id = CATEGORY_ID,
        items = templates,
    )

    companion object {
        /** One template per style, generated around [concept] (the styles without a result left out). */
        @JvmStatic
        suspend fun generateConcepts(viewModel: BackgroundGenerationViewModel, concept: Concept): List<Template> =
            viewModel.styles.value.orEmpty().mapNotNull { style -> viewModel.generateTemplate(style, concept) }

        private const val CATEGORY_ID = "background_generation"

        /** The ControllerFactory variant that reads the generation styles. */
        private const val STYLES = 23
    }
}
