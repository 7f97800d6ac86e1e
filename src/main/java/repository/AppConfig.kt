package repository

import app.billing.RemoteConfig
import ixvelio.app.remove.data.FetchConfig

/** The app-wide remote settings, under the name the video enhancer reads them by. */
object AppConfig {
    /** The fetched app settings (see [RemoteConfig.getConfig]). */
    @JvmStatic
    fun remoteConfig(): FetchConfig = RemoteConfig.getConfig()
}
