package app.common

/** A mutable box holding one value, shared between a lambda and the code that created it. */
class ObjectHolder(@JvmField var value: Any?)
