package picker

import android.os.SystemClock
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Shows a freshly loaded thumbnail [painter] by fading it in over [durationMillis] from its first
 * draw; after that it draws the painter as it is. Alpha and colour filter set on this painter
 * apply to the wrapped one.
 */
class PainterAdapter(
    val painter: Painter,
    private val durationMillis: Int = DEFAULT_DURATION_MILLIS,
) : Painter() {

    /** Bumped while fading, so the next frame draws again. */
    private var invalidateTick by mutableIntStateOf(0)
    private var startTimeMillis = -1L
    private var isDone = false
    private var maxAlpha by mutableFloatStateOf(DefaultAlpha)
    private var colorFilter by mutableStateOf<ColorFilter?>(null)

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun DrawScope.onDraw() {
        if (isDone || durationMillis <= 0) {
            with(painter) { draw(size, maxAlpha, colorFilter) }
            return
        }
        val now = SystemClock.uptimeMillis()
        if (startTimeMillis == -1L) startTimeMillis = now
        val fraction = (now - startTimeMillis) / durationMillis.toFloat()
        isDone = fraction >= 1f
        with(painter) { draw(size, fraction.coerceIn(0f, 1f) * maxAlpha, colorFilter) }
        if (!isDone) invalidateTick++
    }

    override fun applyAlpha(alpha: Float): Boolean {
        maxAlpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    companion object {
        const val DEFAULT_DURATION_MILLIS = 100
    }
}
