package values

/** A stored value handed back as is by kind 20; its concrete type is not known. */
typealias StoredValue = Any
