package app.editor

import android.net.Uri
import app.passport.ui2.PassportHomeScreens
import model.AssistantTool
import ixvelio.app.remove.screen.editor.assistant.view.ApplyingTool

/**
 * Every field has a default, so AssistantUiState() is the idle state with no image, tools, loading
 * message or analysis error.
 */
data class AssistantUiState(
    val originalUri: Uri? = null,
    val toolGroups: List<*>? = null,
    val selectedToolGroup: ToolGroup? = null,
    val loadingMessage: PassportHomeScreens? = null,
    val applyingToolMessage: ApplyingTool? = null,
    val isAnalyzingImage: Boolean = false,
    val isAnalyzingImageError: Boolean = false,
    /** The assistant tool picked from the selected group. */
    val selectedTool: AssistantTool? = null,
) {
    /** The analysed image under the name the quick-access tab checks. */
    val image: Uri? get() = originalUri

    /** The suggested tool groups under the name the quick-access tab checks. */
    val suggestions: List<*>? get() = toolGroups
}
