/*
 * Builds the Epoxy grid for the background generation screen from the first template category. It
 * adds one tile per template, each forwarding its tap to callback, then an optional generate-more
 * tile that forwards to genMoreCallback. The controller's state lives in
 * EditorPanelState-delegated properties that the activity and its callbacks set from outside.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundGenerationController :
    EpoxyController() {

    var items by EditorPanelState(listOf<MelvoVanHomeTemplateCategory>())
    var callback by EditorPanelState<((Template) -> Unit)?>(null)
    var genMoreCallback by EditorPanelState<(() -> Unit)?>(null)
    var numGenMore by EditorPanelState(3)
    var showGenMore by EditorPanelState(false)
    var isPro by EditorPanelState(false)

    private fun buildPreviewTemplates(templates: List<Template>) {
        templates.forEach { template ->
            GenerateBackgroundItemBindingModel_()
                .id(template.toString())
                .item(template)
                .gridCol("")
                .clickListener {
                    callback?.invoke(template)
                }
                .spanSizeOverride { _, _, _ ->
                    3
                }
                .addTo(this)
        }
        // showGenMore stays false until the first generation finishes, so the tile is not drawn
        // before then.
        if (showGenMore) {
            AddTextItemAiProBindingModel_()
                .id("genmore")
                .numGenMore(numGenMore)
                .isPro(isPro)
                .clickListener {
                    genMoreCallback?.invoke()
                }
                .spanSizeOverride { _, _, _ ->
                    6
                }
                .addTo(this)
        }

    }

    override fun buildModels() {
        // Categories after the first are never drawn; an empty list builds nothing, and a first
        // category with null items builds no template tiles.
        val category = items.firstOrNull()
        if (category != null) {
            buildPreviewTemplates(category.items.orEmpty())
        }
    }

    companion object {
        /** The "generate more" tile's click. */
        @JvmStatic
        fun onGenMoreClick(controller: BackgroundGenerationController, view: android.view.View) {
            controller.genMoreCallback?.invoke()
        }
    }
}
