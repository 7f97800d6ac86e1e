package loader

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Method

/**
 * The Drawable.Callback a [Loader] (DrawablePainter) attaches to its drawable, as its lazy
 * factory builds it: an invalidation bumps the painter's draw tick (so Compose redraws) and takes
 * the drawable's new intrinsic size; scheduled frames run on the main thread. The painter keeps
 * the tick and size private, so they are reached through its accessors by reflection.
 */
class LoaderAction(private val painter: Loader, val kind: Int) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        val tick = GET_TICK.invoke(null, painter) as Int
        SET_TICK.invoke(null, painter, tick + 1)
        SET_SIZE.invoke(null, painter, packedIntrinsicSize(d))
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        MAIN_HANDLER.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        MAIN_HANDLER.removeCallbacks(what)
    }

    private companion object {
        val MAIN_HANDLER = Handler(Looper.getMainLooper())

        val GET_TICK: Method = Loader::class.java.getMethod("access\$getDrawInvalidateTick", Loader::class.java)
        val SET_TICK: Method =
            Loader::class.java.getMethod("access\$setDrawInvalidateTick", Loader::class.java, Int::class.javaPrimitiveType)
        val SET_SIZE: Method =
            Loader::class.java.getMethod("access\$setDrawableIntrinsicSize-uvyYCjk", Loader::class.java, Long::class.javaPrimitiveType)

        /** The drawable's intrinsic size as Compose packs a Size; unspecified (NaN, NaN) when it has none. */
        fun packedIntrinsicSize(d: Drawable): Long {
            val width = if (d.intrinsicWidth >= 0) d.intrinsicWidth.toFloat() else Float.NaN
            val height = if (d.intrinsicHeight >= 0) d.intrinsicHeight.toFloat() else Float.NaN
            if (width.isNaN() || height.isNaN()) return (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL)
            return (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
        }
    }
}
