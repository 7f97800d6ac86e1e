package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.expression.AiExpressionCanvas
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView

/** View binding of layout activity_ai_expression: the AI expression editor's canvas, face and style lists and bars. */
class AiExpressionBinding(
    val root: LinearLayout,
    val toolbar: EditorTopAppBar,
    val canvasContainer: View,
    val canvas: AiExpressionCanvas,
    val compareButton: View,
    val anchorView: View,
    val bottomPanel: View,
    val controlsContainer: View,
    val faceList: EpoxyRecyclerView,
    val styleList: EpoxyRecyclerView,
    val optionButton: View,
    val optionsPanel: TemplateMenuLoadingView,
    val actionButton: View,
    val unlockBanner: ProPresetBannerView,
    val bottomBar: EditorBottomBar,
    /** The canvas area with the original image shown while the compare button is held. */
    val content: AiExpressionContentBinding,
    /** Covers the canvas while a style is applied or after it failed. */
    val loadingOverlay: View,
    /** Shown over the canvas when applying failed; a tap retries. */
    val errorView: View,
) {
    /** The [toolbar] under the field name the Java undo/redo frame reads. */
    @JvmField val topAppBar: EditorTopAppBar = toolbar

    /** The [optionButton] (no style for the selected face) under the name the state handler reads. */
    @JvmField val defaultStyleButton: View = optionButton

    /** The [optionsPanel] (style list loading and retry) under the name the state handler reads. */
    @JvmField val styleStateView: TemplateMenuLoadingView = optionsPanel

    /** The [styleList] under the name the state handler reads. */
    @JvmField val styleRecyclerView: EpoxyRecyclerView = styleList

    /** The [unlockBanner] (a premium style's preset preview) under the name the state handler reads. */
    @JvmField val presetPreviewBanner: ProPresetBannerView = unlockBanner

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AiExpressionBinding =
            bind(inflater.inflate(R.layout.activity_ai_expression, null, false))

        @JvmStatic
        fun bind(root: View): AiExpressionBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return AiExpressionBinding(
                root as LinearLayout,
                find(R.id.ai_expression_toolbar),
                find(R.id.ai_expression_canvas_container),
                find(R.id.ai_expression_canvas),
                find(R.id.ai_expression_compare_button),
                find(R.id.ai_expression_anchor_view),
                find(R.id.ai_expression_bottom_panel),
                find(R.id.ai_expression_controls_container),
                find(R.id.ai_expression_face_list),
                find(R.id.ai_expression_style_list),
                find(R.id.ai_expression_option_button),
                find(R.id.ai_expression_options_panel),
                find(R.id.ai_expression_action_button),
                find(R.id.ai_expression_unlock_banner),
                find(R.id.ai_expression_bottom_bar),
                AiExpressionContentBinding.bind(find(R.id.ai_expression_canvas_container)),
                find(R.id.ai_expression_loading_overlay),
                find(R.id.ai_expression_error_view),
            )
        }
    }
}

/** The canvas area of the AI expression screen (its canvas container). */
class AiExpressionContentBinding(
    val root: FrameLayout,
    val imageContainer: AiExpressionImageContainerBinding,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): AiExpressionContentBinding = AiExpressionContentBinding(
            view as FrameLayout,
            AiExpressionImageContainerBinding.bind(
                view.findViewById(R.id.ai_expression_image_container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ai_expression_image_container))
            ),
        )
    }
}

/** The image layer over the canvas: the original picture, hidden unless comparing. */
class AiExpressionImageContainerBinding(
    val root: FrameLayout,
    val imgOriginal: ImageView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): AiExpressionImageContainerBinding = AiExpressionImageContainerBinding(
            view as FrameLayout,
            view.findViewById(R.id.ai_expression_img_original)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ai_expression_img_original)),
        )
    }
}
