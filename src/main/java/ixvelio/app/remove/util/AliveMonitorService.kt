package ixvelio.app.remove.util

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started by the splash screen while the app is on its first launch; it keeps the process marked
 * as in use until the user removes the app's task, then stops itself.
 */
class AliveMonitorService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }
}
