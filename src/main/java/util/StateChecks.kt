package util

/** AndroidX precondition checks (checkState, checkArgument) under the name callers use. */
typealias StateChecks = androidx.core.util.Preconditions
