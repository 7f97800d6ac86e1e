package constraintjson

/** ConstraintLayout's JSON number node, under the name some files import. */
typealias JsonNumberNode = androidx.constraintlayout.core.parser.CLNumber
