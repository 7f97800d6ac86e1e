package g0

/** The composable lambda the compiler emits (key, block, tracked), under its obfuscated name; see [composables.ComposableLambda]. */
typealias e_2 = composables.ComposableLambda
