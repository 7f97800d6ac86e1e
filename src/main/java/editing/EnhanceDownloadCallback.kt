package editing

import ixvelio.app.remove.screen.minebex.MineBexActivity

/** The collage's save action run by the download dialog: kind 1 saves the collage. */
class EnhanceDownloadCallback(private val activity: MineBexActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> activity.loadData()
        }
    }
}
