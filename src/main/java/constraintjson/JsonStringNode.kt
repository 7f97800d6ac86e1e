package constraintjson

/** ConstraintLayout's JSON string node, under the name some files import. */
typealias JsonStringNode = androidx.constraintlayout.core.parser.CLString
