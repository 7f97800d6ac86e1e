package app.billing

/** The source of the styles the style screen offers; ModuleDefinition 1 resolves it for [app.style.StyleViewModel]. */
interface StyleSource
