package lifecycle

/** Lifecycle-bound launches, as the editors call them. */
typealias LifecycleExtensions = runner.ContextRunner
