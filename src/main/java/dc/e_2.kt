package dc

/** Kotlin's Function2 under its shrunk name, as the decompiled Java classes implement it. */
interface e_2 : functions.BrushSizeCallback
