package app.editor

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.billing.SuccessResult
import imaging.loadBitmap
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** A sticker picked in the sticker menu: its image is loaded and goes on the canvas as an image layer. */
fun EditorActionHandler.addSticker(item: StickerItem) {
    activity.lifecycleScope.launch {
        val bitmap = loadBitmap(activity, Uri.parse(item.url)) ?: return@launch
        BitmapResultHandler(activity, 1).invoke(bitmap)
    }
}

/** Loads the editor's template categories (see [TemplateCategoryLoader]). */
fun EditorActionHandler.loadTemplateCategories() {
    activity.lifecycleScope.launch { TemplateCategoryLoader(activity.viewModel).run() }
}

/**
 * Follows the AI effect state on the menu and the canvas: the loaded styles fill the AI effect
 * menu, and once a picked style's result has come for the picture it was made from, the result
 * becomes the editor's picture (as the effect's result handler applies it).
 */
class AiEffectCanvasObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        val viewModel = activity.viewModel
        combine(viewModel.aiEffectStateFlow, viewModel.uiState) { effect, ui -> effect to ui.uri }.collect { (state, uri) ->
            val menu = activity.binding.menuView.menuAiEffect
            if (menu.controller.items != state.styles) menu.setEffects(state.styles, viewModel.isPremium.value)
            val result = state.aiEffectResult
            if (result is SuccessResult && state.selectedStyle != null && uri == state.inputUri) {
                viewModel.applyEditedImage(result.output, "ai_effect", false)
            }
        }
    }
}

/** Fills the sticker menu with the backend's sticker packs. */
class StickerTabsObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel.stickerTabs.collect { activity.binding.menuView.menuSticker.setStickerTabs(it) }
    }
}
