/*
 * Builds one Epoxy item per expression style. Each of the four observable properties requests a
 * model rebuild when it is set. A click checks whether the user may use the style, and if not,
 * opens the upgrade screen. Otherwise it records the style for the selected face, reuses a cached
 * result when there is one, and starts generation only for a free style or a pro user.
 */
package ixvelio.app.remove.screen.expression

import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.AIExpressionStyle

class AiExpressionStyleEpoxyController : EpoxyController() {

    var styles: List<AIExpressionStyle> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedStyle: String? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    /**
     * On click this is cast to ExpressionNavigator, so only that type may be assigned here.
     */
    var callbacks: ExpressionNavigation? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var isProUser: Boolean by Delegates.observable(false) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        styles.forEach { style ->
            AiExpressionStyleItemModel().apply { 
                id(style.id)
                style(style)
                proUser(isProUser)
                selected(selectedStyle == style.id)
                clickListener(View.OnClickListener { _ ->
                    val navigation = this@AiExpressionStyleEpoxyController.callbacks ?: return@OnClickListener
                    val activity = (navigation as ExpressionNavigator).activity
                    // The click reads the pro flag from the view model's current state, not the
                    // isProUser field of this controller.
                    val isProUser = activity.viewModel2.uiState.value.isProUser

                    // For example, a non-pro user tapping a premium style with no preset preview
                    // is sent to the upgrade screen.
                    if (isProUser || !style.isPremium || style.isPresetPreviewAvailable()) {
                        val viewModel = activity.viewModel2
                        val uiState = viewModel.uiState
                        val selectedFace = uiState.value.selectedFace
                        // With no face selected, the click changes nothing.
                        if (selectedFace != null) {
                            // Result generated earlier for this face and style, if any
                            val editedFace = viewModel.editedFaceCache["${selectedFace.id}${style.id}"]
                            val faceStyles = uiState.value.faceStyles.toMutableMap()
                            faceStyles[selectedFace] = style
                            val editedFaces = uiState.value.editedFaces.toMutableMap()
                            // A cache miss stores null, which replaces any earlier result for this
                            // face.
                            editedFaces[selectedFace.id] = editedFace
                            viewModel.mutableUiState.update {
                                it.copy(faceStyles = faceStyles, editedFaces = editedFaces, selectedStyle = style)
                            }
                            // uiState.value now holds the updated copy, and isProUser is unchanged
                            // by that copy.
                            if (editedFace == null && (!style.isPremium || uiState.value.isProUser)) {
                                viewModel.generateExpression()
                            }
                        }
                    } else {
                        activity.openUpgradeScreen()
                    }
                })
            }.also { add(it) }
        }
    }
}
