package app.mapping

import app.model2.SnapService
import app.viewutil.OffsetHolder
import ixvelio.app.remove.data.ServiceConfig

/** Maps a remote service entry to the home screen's [SnapService] (icons, labels, section, tag). */
fun ServiceConfig.toSnapService(): SnapService = OffsetHolder.toServiceItem(this)
