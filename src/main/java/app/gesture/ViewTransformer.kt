/*
 * Adds a TransformParams delta to a view's translation, scale and rotation, in the order pivot,
 * move, scale, rotate, after sending a message built from the values to logger.b.
 */
package app.gesture

import android.view.View

object ViewTransformer {
    fun applyTransform(view: View, params: TransformParams) {
            val dx = params.dx
            val dy = params.dy
            val rotation = params.rotation
            val scale = params.scale
            val pivotX = params.pivotX
            val pivotY = params.pivotY

            val message = "Move: $dx $dy $rotation $scale"
            val logger = Yf.c_2.a
            logger.i("LogService")
            logger.b(message)

            // Apply pivot
            if (view.pivotX != pivotX || view.pivotY != pivotY) {
                val position = floatArrayOf(0f, 0f)
                view.matrix.mapPoints(position)
                view.pivotX = pivotX
                view.pivotY = pivotY
                val actual = floatArrayOf(0f, 0f)
                view.matrix.mapPoints(actual)
                val offsetX = actual[0] - position[0]
                val offsetY = actual[1] - position[1]
                view.translationX -= offsetX
                view.translationY -= offsetY
            }

            // Apply dx dy
            val dxdy = floatArrayOf(dx, dy)
            // mapVectors ignores the matrix's translation, so the delta is carried through the
            // view's scale and rotation only.
            view.matrix.mapVectors(dxdy)
            view.translationX += dxdy[0]
            view.translationY += dxdy[1]

            // Apply scale
            view.scaleX *= scale
            view.scaleY *= scale

            // Apply rotate
            val deltaRotation = view.rotation + rotation
            // Wraps the result back into -180..180 once; for example 170 plus 20 gives 190, which
            // is stored as -170.
            view.rotation = when {
                deltaRotation > 180f -> deltaRotation - 360f
                deltaRotation < -180f -> deltaRotation + 360f
                else -> deltaRotation
            }
    }
}
