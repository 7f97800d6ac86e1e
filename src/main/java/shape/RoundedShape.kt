package shape

/** Compose's RoundedCornerShape, under the name its callers use. */
typealias RoundedShape = androidx.compose.foundation.shape.RoundedCornerShape
