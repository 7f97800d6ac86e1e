/*
 * Builds a Handler whose messages are marked asynchronous, which lets them bypass synchronization
 * barriers on the target looper. On API 28 and later it calls Handler.createAsync reflectively. On
 * older versions it uses the constructor that takes an async flag, and falls back to a plain
 * Handler. The companion initializer runs this once for the main looper and catches any Throwable,
 * so a failure cannot abort class initialization.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmField
        val mainLooperId: Int = 0

        init {
            // Any exception from createHandler or from the Environment constructor becomes a
            // failed Result, and getOrNull then yields null.
            val result = try {
                Result.success(Environment(createHandler(Looper.getMainLooper())))
            } catch (th: Throwable) {
                Result.failure<Environment>(th)
            }
            val handler = result.getOrNull()
        }

        // Handler.createAsync exists from API 28; older versions look up the three-argument constructor by reflection
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    // Arguments are the looper, a null callback and true for the async flag.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Reached only when that constructor is absent; the resulting handler posts
                    // ordinary synchronous messages.
                    Handler(looper)
                }
            }
        }
    }
}
