package vector

/** androidx's VectorDrawableCompat under the name some callers use. */
typealias CompatVectorDrawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
