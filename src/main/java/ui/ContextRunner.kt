package ui

/** System bar set-ups (see systemui.ContextRunner) under the name the cut-out screen uses. */
typealias ContextRunner = systemui.ContextRunner
