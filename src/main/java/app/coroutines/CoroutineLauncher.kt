package app.coroutines

/** The coroutine launcher of [coroutines.CoroutineLauncher], under the package some files import. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
