package app.enhancer

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * The download choice of the save dialog on the video enhance result: runs [saveAction] unless the
 * screen is already closing.
 */
class PremiumDialogCallback(
    private val activity: VideoEnhancerActivity,
    private val saveAction: () -> Any,
) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            saveAction()
        }
    }
}
