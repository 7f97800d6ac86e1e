package androidx.compose.runtime

/**
 * The change flags a restart lambda hands back to its composable (Compose's own updateChangedFlags,
 * which the runtime keeps internal): each argument's "different" bit becomes "same", and forced bits stay.
 */
fun updateChangedFlags(flags: Int): Int = v_2.C(flags)
