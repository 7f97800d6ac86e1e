package app.editor

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import app.editor.bindings.MainEditorBinding
import app.remove.bindings.SaveButtonState
import com.google.android.material.tabs.TabLayout
import editor.NavigationStack
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.preview.LayerContainerView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView

/** Opens the text input screen (the same as [MainEditorActivity.openTextInput]). */
fun MainEditorActivity.openTextEditor(text: String, style: EditorTextStyle, tabPosition: Int) =
    openTextInput(text, style, tabPosition)

/** Shows the undo, redo and save buttons of the top bar as [state] says. */
fun MainEditorActivity.updateTopAppBar(state: TopAppBarUiState) {
    val topAppBar = binding.topAppBar
    topAppBar.setUndoButtonEnabled(state.isUndoAvailable)
    topAppBar.setRedoButtonEnabled(state.isRedoAvailable)
    topAppBar.setSaveCount(state.saveCount)
    topAppBar.setSaveButtonVisible(state.saveButtonState != SaveButtonState.DISABLE)
}

/** The tab at [index]; null for a null or out-of-range index. */
fun TabLayout.getTabAt(index: Int?): TabLayout.Tab? = index?.let { getTabAt(it) }

/** The editor's view model, in the call form the editor's collectors use. */
fun MainEditorActivity.viewModel(): EditorViewModel = viewModel

/** The screen's views, in the call form the editor's collectors use. */
fun MainEditorActivity.getBinding(): MainEditorBinding = binding

/** Shows the AI effect state: the progress overlay while an effect is made, the error dialog when one failed. */
fun MainEditorActivity.updateAiEffectUi(state: AiEffectUiState) {
    binding.progressOverlay.visibility = if (state.isProcessing) View.VISIBLE else View.GONE
    if (state.error != null) {
        showApiErrorDialog()
    }
}

/**
 * Shows the assistant state: the progress overlay while a tool is applied, and in the assistant menu
 * the loading row while the image is analysed, then the suggestions with the chosen one.
 */
fun MainEditorActivity.updateAssistantUi(state: AssistantUiState) {
    binding.progressOverlay.visibility = if (state.applyingToolMessage != null) View.VISIBLE else View.GONE
    val menu = binding.menuView.menuAssistant
    menu.setLoading(state.isAnalyzingImage)
    menu.setToolGroups(state.toolGroups.orEmpty().filterIsInstance<ToolGroup>())
    menu.setSelectedToolGroup(state.selectedToolGroup)
}

/** Shows an editor state: its image on the canvas, its adjustment in the adjust menu and its filter. */
fun MainEditorActivity.updateUi(state: EditorUiState) {
    binding.canvasView.setPreviewImage(state.uri)
    binding.menuView.menuAdjust.setAdjustState(state.adjustState)
    renderFilterState(state)
}

/** Shows a one-off [message] at the top of the editor. */
fun MainEditorActivity.showTopMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** The editor canvas, under the name the compare coroutine uses. */
val MainEditorBinding.editor: EditorCanvasView get() = canvasView

/** Shows [bitmap] as the original image over the edit; without one, the original loaded earlier is shown. */
fun EditorCanvasView.setOriginalImage(bitmap: Bitmap?) {
    if (bitmap != null) {
        binding.imOrigin.setImageBitmap(bitmap)
    }
    setOriginalImageVisible(true)
}

/** Draws the template's layers into a bitmap of the template's [aspectRatio] (see [LayerContainerView.renderBitmap]). */
suspend fun LayerContainerView.render(aspectRatio: AspectRatio): Bitmap = renderBitmap(aspectRatio)

/**
 * Redraws the Pro offer under the slider when the edit starts or stops using a Pro-only preset
 * (as a change of Pro status does).
 */
fun MainEditorActivity.updateProPresetViews(isUsed: Boolean) {
    updateSliderVisibility(binding.intensitySlider.visibility == View.VISIBLE)
}

/** Shows the progress overlay while the sticker tabs load. */
fun MainEditorActivity.updateStickerMenuUi(state: StickerLoadState) {
    binding.progressOverlay.visibility = if (state is StickerLoadState.Loading) View.VISIBLE else View.GONE
}

/** Keeps the template being previewed: it becomes the selected template before its tab is left. */
fun MainEditorActivity.saveTemplatePreview() {
    val preview = viewModel.uiState.value.previewTemplate ?: return
    viewModel.setSelectedTemplate(preview)
}

/** The service key of [mainTab] (see [MainEditorActivity.tabToService]); null for a tab without one. */
fun MainEditorActivity.getTabKey(mainTab: NavigationStack): String? = tabToService(mainTab)
