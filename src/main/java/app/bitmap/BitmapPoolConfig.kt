/*
 * Builds bitmap pool settings when constructed; only the scale factor depends on the device, and
 * pooling and logging are always on.
 */
package app.bitmap

import android.app.ActivityManager
import android.content.Context
import compat.ServiceLookup
import imaging.BitmapConfigs

class BitmapPoolConfig(val context: Context) {
    val scaleFactor: Double
    val enabled: Boolean
    val logging: Boolean

    init {
        val validConfigs = BitmapConfigs.validConfigs
        var factor = 0.2
        try {
            val manager = ServiceLookup.getSystemService(context, ActivityManager::class.java)!!
            // Low-RAM devices get 0.15 instead of 0.2; if the service lookup fails, 0.2 is kept.
            if (manager.isLowRamDevice) {
                factor = 0.15
            }
        } catch (e: Exception) {
        }
        scaleFactor = factor
        enabled = true
        logging = true
    }
}
