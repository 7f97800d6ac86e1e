package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.VideoOptionsButton

/** View binding of layout activity_video_enhancer: the video enhance result with its bar and options. */
class VideoEnhancerBinding(
    val root: LinearLayout,
    val navigation: View,
    val ivBack: View,
    val tvQuality: TextView,
    val btnSave: ixvelio.app.remove.screen.video.enhance.view.VideoSaveButton,
    val wvResultVideo: BeforeAfterVideoSlider,
    val optionsBtn: VideoOptionsButton,
) {
    /** The result's before/after slider (the same view as [wvResultVideo]). */
    val slider: BeforeAfterVideoSlider
        get() = wvResultVideo

    /** The Save button (the same view as [btnSave]). */
    val saveButton get() = btnSave

    /** The view-mode options (the same view as [optionsBtn]). */
    val modeSelector: VideoOptionsButton get() = optionsBtn

    /** The before/after slider under the name the view-mode picker switches its mode by. */
    val modeSlider: BeforeAfterVideoSlider
        get() = wvResultVideo

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoEnhancerBinding =
            bind(inflater.inflate(R.layout.activity_video_enhancer, null, false))

        @JvmStatic
        fun bind(root: View): VideoEnhancerBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return VideoEnhancerBinding(
                root as LinearLayout,
                find(R.id.video_enhancer_navigation),
                find(R.id.video_enhancer_iv_back),
                find(R.id.video_enhancer_tv_quality),
                find(R.id.video_enhancer_btn_save),
                find(R.id.video_enhancer_result_video),
                find(R.id.video_enhancer_options_btn),
            )
        }
    }
}
