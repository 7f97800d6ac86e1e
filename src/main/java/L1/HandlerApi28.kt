package L1

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Async handler creation (API 28 and up). */
object HandlerApi28 {
    @JvmStatic
    fun createAsync(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
