package oc

/** kotlinx.coroutines' launch in its compiled form, under the package some callers use. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
