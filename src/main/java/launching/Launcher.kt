package launching

/** The coroutine launcher of [coroutines.CoroutineLauncher], under the name some files import. */
typealias Launcher = coroutines.CoroutineLauncher
