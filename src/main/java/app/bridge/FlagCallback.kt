package app.bridge

/** The install referrer listener under the name ReferrerCoroutine imports (see [app.result.ReferrerCallback]). */
typealias FlagCallback = app.result.ReferrerCallback
