package dc

/** Kotlin's Function1 under its shrunk name, as the decompiled classes implement it. */
interface c_2 : functions.ValueCallback2
