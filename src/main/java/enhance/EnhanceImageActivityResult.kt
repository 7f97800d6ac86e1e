package enhance

import android.net.Uri
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** Hands the saved enhanced image back as the editor's result for [service]. */
fun EnhanceImageActivity.openResult(uri: Uri, service: String?) = finishWithResult(uri, service)
