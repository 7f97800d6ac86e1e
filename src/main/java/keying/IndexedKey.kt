package keying

/** The per-index key of a lazy list under the name the passport list uses; see [lazyitems.IndexKeyLambda]. */
typealias IndexedKey = lazyitems.IndexKeyLambda
