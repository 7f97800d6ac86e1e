package callbacks

/** A three-argument callback (Kotlin's Function3), e.g. a layer's id with its transform before and after. */
typealias ItemRenderer = (Any?, Any?, Any?) -> Any?
