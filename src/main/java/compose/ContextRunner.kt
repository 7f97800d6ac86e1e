package compose

/** Compose helpers in their compiled form (materializeModifier, Spacer), under the name some callers use; see [composeutil.ComposeUtils]. */
typealias ContextRunner = composeutil.ComposeUtils
