package dc

/** Kotlin's Function3 under its shrunk name, as the decompiled classes implement it. */
interface f_2 : (Any?, Any?, Any?) -> Any?
