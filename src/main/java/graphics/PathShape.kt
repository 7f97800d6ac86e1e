package graphics

import android.graphics.Matrix
import androidx.compose.ui.graphics.AndroidPath

/** Compose's Android path under the name callers use. */
typealias PathShape = AndroidPath

/** The platform path behind this path. */
val AndroidPath.androidPath: android.graphics.Path
    get() = internalPath

/**
 * The matrix the path reuses for its transforms (AndroidPath keeps it private, so it is reached by
 * the name the library declares it under).
 */
var AndroidPath.matrix: Matrix?
    get() = matrixField().get(this) as Matrix?
    set(value) {
        matrixField().set(this, value)
    }

private fun matrixField() = AndroidPath::class.java.getDeclaredField("mMatrix").apply { isAccessible = true }
