@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package drawablecompat

/** androidx.core's wrapping drawable base (WrappedDrawableApi14, package-private there). */
typealias WrappedDrawableBase = androidx.core.graphics.drawable.WrappedDrawableApi14
