package groups

/** Composer call sequences the compiled composables share, under the name some callers use; see [composehelpers.Groups]. */
typealias ComposerGroups = composehelpers.Groups
