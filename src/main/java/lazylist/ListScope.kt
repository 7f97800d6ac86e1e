package lazylist

/** Compose's LazyListScope (the receiver of a lazy list's content), under the name some callers use. */
typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
