package ixvelio.app.remove

import android.graphics.Bitmap
import android.media.FaceDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * The phone's face finder, which Robolectric lacks (its native detector finds nothing here): the
 * faces in a picture are its skin-coloured regions (the skin rule of the backend stand-in's AI-skin
 * masks), each at least a hundredth of the picture, reported as FaceDetector reports a face: the
 * mid-point between the eyes, the eye distance (half the region's width) and a confidence (the
 * share of the region's box that is skin). Registered for every test in robolectric.properties.
 */
@Implements(FaceDetector::class)
class PhoneFaceDetector {

    /** The faces of the last picture searched: confidence, mid-point x and y, eye distance. */
    private var found: List<FloatArray> = emptyList()

    @Implementation
    protected fun fft_detect(bitmap: Bitmap): Int {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        val skin = BooleanArray(pixels.size) { isSkin(pixels[it]) }
        val seen = BooleanArray(pixels.size)
        val faces = mutableListOf<FloatArray>()
        for (start in pixels.indices) {
            if (!skin[start] || seen[start]) continue
            // The region's pixels, by a flood fill over its four neighbours.
            var count = 0
            var left = width; var top = height; var right = 0; var bottom = 0
            val stack = ArrayDeque(listOf(start)).also { seen[start] = true }
            while (stack.isNotEmpty()) {
                val i = stack.removeLast()
                val x = i % width
                val y = i / width
                count++
                left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
                for (next in intArrayOf(if (x > 0) i - 1 else -1, if (x < width - 1) i + 1 else -1, i - width, i + width)) {
                    if (next in pixels.indices && skin[next] && !seen[next]) {
                        seen[next] = true
                        stack.addLast(next)
                    }
                }
            }
            if (count < maxOf(1, pixels.size / 100)) continue
            val boxWidth = right - left + 1
            val eyes = boxWidth / 2f
            // The eyes sit an eye distance below the top of the face.
            faces += floatArrayOf(count / (boxWidth * (bottom - top + 1f)), left + boxWidth / 2f, top + eyes, eyes)
        }
        found = faces
        return faces.size
    }

    @Implementation
    protected fun fft_get_face(face: FaceDetector.Face, index: Int) {
        val (confidence, x, y, eyes) = found[index]
        ReflectionHelpers.setField(face, "mConfidence", confidence)
        ReflectionHelpers.setField(face, "mMidPointX", x)
        ReflectionHelpers.setField(face, "mMidPointY", y)
        ReflectionHelpers.setField(face, "mEyesDist", eyes)
    }

    private fun isSkin(pixel: Int): Boolean {
        val r = pixel shr 16 and 0xff
        val g = pixel shr 8 and 0xff
        val b = pixel and 0xff
        val spread = maxOf(r, g, b) - minOf(r, g, b)
        return r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b
    }
}
