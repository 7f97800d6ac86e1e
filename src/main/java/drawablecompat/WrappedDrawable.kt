package drawablecompat

/** androidx.core's wrapped drawable interface under the package some callers use. */
typealias WrappedDrawable = androidx.core.graphics.drawable.WrappedDrawable
