/*
 * Plays a video in a PlayerView and keeps the playback position across stop and start.
 * onCreateView finds three required child views and wraps them in a VideoBinding. onStart builds a
 * fresh player, restores the saved position and play-when-ready flag, and attaches PlayerListener.
 * onStop saves those values and releases the player. onViewCreated starts collecting UI state and
 * asks the view model to prepare the video.
 */
package restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import com.facebook.appevents.o_2
import databinding.VideoBinding
import app.viewmodel.factories.LambdaDispatch
import media.PlayerBuilder
import app.core.SessionHolder
import owner.ViewModelOwnerHolder
import runner.ContextRunner
import ixvelio.app.remove.R

class VideoFragment : Fragment(R.layout.fragment_video) {

    val viewModel: SplashNavigateState by lazy(LazyThreadSafetyMode.NONE, LambdaDispatch(16, this, ViewModelOwnerHolder(this, 28)))

    private var player: SessionHolder? = null
    private var binding: VideoBinding? = null

    /**
     * Throws before onCreateView and after onDestroyView; callbacks that use it rely on the view
     * still existing.
     */
    fun getBinding(): VideoBinding = binding ?: throw IllegalArgumentException("Required value was null.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each lookup throws a NullPointerException naming the missing ID, so a layout without any
        // of the three views fails here.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            val imageView = o_2.y(R.id.iv_player_background, view) as ImageView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.iv_player_background)
                    throw NullPointerException("Missing required view with ID: $resName")
                }

            val v = o_2.y<View>(R.id.transparent_view, view)
                ?: run {
                    val resName = view.resources.getResourceName(R.id.transparent_view)
                    throw NullPointerException("Missing required view with ID: $resName")
                }

            val playerView = o_2.y(R.id.video_view, view) as PlayerView?
                ?: run {
                    val resName = view.resources.getResourceName(R.id.video_view)
                    throw NullPointerException("Missing required view with ID: $resName")
                }

            binding = VideoBinding(imageView, v, playerView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The player is null between onStop and onStart, so pause and play are skipped then.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onStart() {
        super.onStart()
        (getBinding().playerView as PlayerView).setControllerAutoShow(false)

        // A new player is built on every start because onStop releases the previous one.
        val p = PlayerBuilder(requireContext()).build()
        (getBinding().playerView as PlayerView).setPlayer(p)
        // On the first start these are true, 0 and 0, so playback begins at the start of the first
        // item.
        p.playWhenReady = playWhenReady
        p.seekTo(windowIndex, positionMs)

        val listener = PlayerListener(this)
        p.addListener(listener)
        player = p
    }

    /**
     * Kept in the fragment so playback resumes where it stopped while the player itself is
     * released.
     */
    private var playWhenReady = true
    private var windowIndex = 0
    private var positionMs: Long = 0L

    override fun onStop() {
        super.onStop()
        player?.also { p ->
            positionMs = p.currentPosition
            windowIndex = p.currentMediaItemIndex
            playWhenReady = p.playWhenReady
            p.release()
        }
        // Cleared so onPause and onResume don't reach a released player.
        player = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ContextRunner.launchInView(this) { VideoPlayerCollector(this@VideoFragment).collect() }
        viewModel.prepareVideo()
    }
}
