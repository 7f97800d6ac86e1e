package enums

/** The ordinal of an enum constant kept as an R8-unboxed int (ordinal + 1; 0 stands for null). */
object GravityUtils {
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
