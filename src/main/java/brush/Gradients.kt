package brush

/** Compose's gradient brushes, under the package some callers use; see [brushes.Gradients]. */
typealias Gradients = brushes.Gradients
