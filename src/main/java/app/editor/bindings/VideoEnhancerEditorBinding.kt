package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

/** View binding of layout activity_video_enhancer_editor: the video trimmer, quality choice and bar. */
class VideoEnhancerEditorBinding(
    val root: LinearLayout,
    val navigation: View,
    val ivBack: View,
    val processBtn: View,
    val videoTrimmerCustomView: VideoTrimmerView,
    val proLabel: QualitySelectionView,
) {
    /** The trimmer (the same view as [videoTrimmerCustomView]). */
    val trimmerView: VideoTrimmerView
        get() = videoTrimmerCustomView

    /** The quality choice (the same view as [proLabel], which also shows the Pro notes). */
    val qualitySelector: QualitySelectionView
        get() = proLabel

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoEnhancerEditorBinding =
            bind(inflater.inflate(R.layout.activity_video_enhancer_editor, null, false))

        @JvmStatic
        fun bind(root: View): VideoEnhancerEditorBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return VideoEnhancerEditorBinding(
                root as LinearLayout,
                find(R.id.video_editor_navigation),
                find(R.id.video_editor_iv_back),
                find(R.id.video_editor_process_btn),
                find(R.id.video_editor_trimmer),
                find(R.id.video_editor_quality),
            )
        }
    }
}
