package labels

/** A label made of a class's simple name. */
class ClassLabel(val name: String)
