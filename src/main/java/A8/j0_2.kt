package A8

import android.content.Context
import ixvelio.app.remove.IxveLioApplication

/** Shrunk holder of the application context getter the counter reset reads. */
object j0_2 {
    /** The application's context. */
    @JvmStatic
    fun i(): Context = IxveLioApplication.appContext()
}
