package constraintjson

/** ConstraintLayout's JSON array node, under the name some files import. */
typealias JsonArrayNode = androidx.constraintlayout.core.parser.CLArray
