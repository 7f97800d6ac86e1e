package refs

/** A weakly held awaiter: it reads back null once collected. */
typealias TrackedReference = java.lang.ref.WeakReference<Any>
