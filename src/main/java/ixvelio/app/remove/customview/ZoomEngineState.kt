package ixvelio.app.remove.customview

import android.graphics.RectF
import zoom.ZoomEngine

/** Horizontal scroll offset of the zoomed content, in pixels. */
fun ZoomEngine.horizontalOffset(): Int = computeHorizontalScrollOffset()

/** Horizontal scroll range (the zoomed content width), in pixels. */
fun ZoomEngine.horizontalRange(): Int = computeHorizontalScrollRange()

/** Sets the engine's maximum zoom of the given type (0: relative zoom, 1: real zoom). */
fun ZoomEngine.applyZoom(maxZoom: Float, type: Int) = setMaxZoom(maxZoom, type)

/** The engine's pan state: where the zoomed content lies in the container. */
val ZoomEngine.panState: ZoomPanState
    get() = ZoomPanState(RectF(0f, 0f, contentWidth, contentHeight).also { matrix.mapRect(it) })

/** The engine's zoom settings as the slider reads and writes them. */
val ZoomEngine.zoomManager: ZoomSettings
    get() = ZoomSettings(this)

/** The zoomed content's rectangle in container coordinates. */
class ZoomPanState(val contentRect: RectF)

/** Zoom settings of [engine]: [baseZoom] is the real zoom at relative zoom 1. */
class ZoomSettings(private val engine: ZoomEngine) {
    val baseZoom: Float
        get() = if (engine.zoom == 0f) 1f else engine.realZoom / engine.zoom

    /** Whether pinch zooming is enabled; write-only on the engine, so reads give the last value written here. */
    var transformationEnabled: Boolean = true
        set(value) {
            field = value
            engine.setZoomEnabled(value)
        }
}
