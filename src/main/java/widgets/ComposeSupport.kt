package widgets

/** Compose UI calls in their compiled form (materialize, spacer), under the name some layouts use; see [composeui.ComposeUi]. */
typealias ComposeSupport = composeui.ComposeUi
