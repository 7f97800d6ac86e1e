package instances

/** A stored instance handed back as is by kind 24; its concrete type is not known. */
typealias StoredInstance = Any
