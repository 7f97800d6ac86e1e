package functions

/** A one-argument function (Kotlin's Function1), e.g. a class to its serializer. */
typealias Mapper = (Any?) -> Any?
