package util

/** Equality of two packed values (a value class compared in its compiled form). */
object ValueChecks {
    @JvmStatic
    fun sameValue(first: Int, second: Int): Boolean = first == second
}
