package systemui

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** System bar set-ups of the passport and cut-out screens. */
object ContextRunner {
    /** White status and navigation bars with dark icons, content laid out below the bars. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyDefaultSystemBars(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    /** Transparent bars drawn over edge-to-edge content, with light icons. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun forTransparentSystemBars(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }
}
