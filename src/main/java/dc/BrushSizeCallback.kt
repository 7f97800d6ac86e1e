package dc

/** Kotlin's Function2 with its type arguments (a Koin definition body implements it with Scope and ParametersHolder). */
interface BrushSizeCallback<in P1, in P2, out R> : (P1, P2) -> R
