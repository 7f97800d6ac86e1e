package app.editor.navigation

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.media.gallery.SnapAsset
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The template image picker's pages (editorNavGraph, starting at "picker"): back leaves the screen,
 * a filled template whose photos need no cut-out goes on at once ([LoadTemplateContinuation]).
 */
@Composable
fun TemplateImagePickerContent(activity: TemplateImagePickerActivity, viewModel: EditorViewModel) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = "picker") {
        editorNavGraph(
            navController,
            onPickAsset = { viewModel.loadImages() },
            onNavigateBack = { activity.finish() },
            onNavigateToEditor = { _: Template, _: List<SnapAsset> ->
                activity.lifecycleScope.launch {
                    val (template, images) = coroutineScope { LoadTemplateContinuation(viewModel)(this) }
                    activity.onTemplateFilled(template, images)
                }
            },
            viewModel = viewModel,
        )
    }
}

/**
 * The "remove_bg" page: the slots' photos are cut out (BuildTemplateState) while their progress
 * shows; [onBack] leaves it. The filled template goes on through the screen's state collector.
 */
@Composable
fun RemoveBackgroundScreen(viewModel: EditorViewModel, onBack: () -> Unit, modifier: Modifier?) {
    LaunchedEffect(viewModel) { BuildTemplateState(viewModel)() }
    RemoveBgProgress.screen(viewModel, onBack, modifier, currentComposer, 0)
}

/**
 * Follows the removal state of the template image picker (ImagePickerFlowCollector): once the
 * processing has ended with the template filled, the screen hands it on.
 */
class ErrorKind(private val activity: TemplateImagePickerActivity) : suspend (RemoveBgUiState) -> Unit {
    override suspend fun invoke(value: RemoveBgUiState) {
        if (value.isProcessing) return
        val success = activity.viewModel.uiStateSource.value as? Success ?: return
        activity.viewModel.uiStateSource.value = null
        activity.onTemplateFilled(success.template, success.removedImageDataList.filterNotNull())
    }
}

/**
 * The filled [template] and its photos' image data go back to the editor that asked for them
 * ("shouldReturnResult"), or open the editor on the template (from home); the picker closes.
 */
fun TemplateImagePickerActivity.onTemplateFilled(template: Template, images: List<RemovedImageData>) {
    if (intent.getBooleanExtra("shouldReturnResult", false)) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("template", template).putParcelableArrayListExtra("removed_image_data_list", ArrayList(images)),
        )
    } else {
        MainEditorActivity.open(this, images.firstOrNull()?.originUri, "templates", false, template = template, removedImage = images)
    }
    finish()
}
