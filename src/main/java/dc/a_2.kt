package dc

/** Kotlin's Function0 under its shrunk name, as the decompiled Java classes implement it. */
interface a_2 : functions.ActionCallback
