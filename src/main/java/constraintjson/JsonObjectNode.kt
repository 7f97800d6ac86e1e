package constraintjson

/** ConstraintLayout's JSON object node, under the name some files import. */
typealias JsonObjectNode = androidx.constraintlayout.core.parser.CLObject
