package helpers

/** Compose UI calls in their compiled form (materialize, Spacer), under the name some callers use; see [composeui.ComposeUi]. */
typealias LayoutHelpers = composeui.ComposeUi
