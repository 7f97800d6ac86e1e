package paths

import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's vector PathBuilder with its node list open to callers that add nodes themselves. The
 * constructor is the compiled default-arguments form: both arguments only select the defaults.
 */
class PathBuilder(@Suppress("UNUSED_PARAMETER") marker: Byte, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField
    val nodes = ArrayList<PathNode>(32)

    fun moveTo(x: Float, y: Float) {
        nodes.add(PathNode.MoveTo(x, y))
    }

    fun lineTo(x: Float, y: Float) {
        nodes.add(PathNode.LineTo(x, y))
    }

    fun relativeLineTo(dx: Float, dy: Float) {
        nodes.add(PathNode.RelativeLineTo(dx, dy))
    }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        nodes.add(PathNode.QuadTo(x1, y1, x2, y2))
    }

    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
}
