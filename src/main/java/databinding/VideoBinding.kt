package databinding

import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView

/**
 * View binding of layout/fragment_video.xml (the restoration screen's video tab): the backdrop
 * image, the overlay shown until playback starts, and the player view. VideoFragment looks the
 * views up itself and builds the binding from them.
 */
class VideoBinding(
    @JvmField val ivPlayerBackground: ImageView,
    @JvmField val transparentView: View,
    @JvmField val playerView: PlayerView,
)
