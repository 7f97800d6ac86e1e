package app.enhancer

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

/**
 * Actions of the video enhancer editor run with no arguments: 0 keeps editing after the
 * resolution notice, 1 leaves the editor, 2 starts processing (e.g. after the full-HD ad).
 */
class VideoEditorAction(private val activity: VideoEnhancerEditorActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> Unit
            1 -> activity.finish()
            else -> activity.startProcessing()
        }
        return Unit
    }
}

/** The editor's view model, as the editor's helpers here read it. */
fun VideoEnhancerEditorActivity.viewModel(): videoenhance.VideoEnhancerEditorViewModel = viewModel

/** The result screen's view model, as its helpers here read it. */
fun ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity.viewModel(): VideoEnhancerViewModel = viewModel

/** Shows the interstitial, reporting to the shared [callback] (true once the ad finished). */
fun ads.InterstitialAdHolder.show(activity: android.app.Activity, callback: app.editor.TaggedCallback) =
    show(activity) { callback.invoke(it) }
