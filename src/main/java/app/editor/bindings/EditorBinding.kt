/*
 * Holds typed references to the compare-video layout's views. The companion's bind looks them up
 * once from a root that is already inflated. bind finds each ID under that root and passes the
 * results to the constructor by position, so the argument order must match the parameter order.
 * The class does not implement ViewBinding, so callers reach the root through the root property.
 */
package app.editor.bindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.google.android.material.slider.Slider
import com.otaliastudios.zoom.ZoomLayout
import ixvelio.app.remove.R

/** View binding of layout layout_compare_video: two stacked players split by a draggable divider, with playback controls. */
class EditorBinding(
    val root: View,
    val mainLayout: View,
    val zoomLayout: ZoomLayout,
    val playerViewA: PlayerView,
    val playerViewB: PlayerView,
    val frameA: FrameLayout,
    val placeholder: ImageView,
    val compareGroup: View,
    val dividerHandle: View,
    val sliderThumb: View,
    val seekBar: SeekBar,
    val playButton: View,
    val muteButton: View,
    val resetButton: View,
    val progressSlider: Slider,
    val timeLabel: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): EditorBinding {
            // Throws NullPointerException with the resource name of the missing ID. T is inferred
            // from the constructor parameter, so a view of another class fails with
            // ClassCastException instead.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // root fills both root and mainLayout, so the two properties are the same view.
            return EditorBinding(
                root,
                root,
                find(R.id.compare_video_zoom_layout),
                find(R.id.compare_video_player_a),
                find(R.id.compare_video_player_b),
                find(R.id.compare_video_frame_a),
                find(R.id.compare_video_placeholder),
                find(R.id.compare_video_group),
                find(R.id.compare_video_divider_handle),
                find(R.id.compare_video_slider_thumb),
                find(R.id.compare_video_seek_bar),
                find(R.id.compare_video_play_button),
                find(R.id.compare_video_mute_button),
                find(R.id.compare_video_reset_button),
                find(R.id.compare_video_progress_slider),
                find(R.id.compare_video_time_label),
            )
        }
    }
}
