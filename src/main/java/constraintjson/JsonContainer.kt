package constraintjson

/** ConstraintLayout's JSON container node, under the name some files import. */
typealias JsonContainer = androidx.constraintlayout.core.parser.CLContainer
