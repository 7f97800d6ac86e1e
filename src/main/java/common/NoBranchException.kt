package common

/** Thrown when a `when` over an enum meets a value none of its branches handles. */
class NoBranchException(flag: Boolean, kind: Int) : RuntimeException()
