package dc

/**
 * Kotlin's Function4 under its shrunk name, as the decompiled classes implement it: they write the
 * body as [c], which invoke hands on to (a composable lambda body gets its receiver, argument,
 * composer and change flags).
 */
interface g_2 : (Any?, Any?, Any?, Any?) -> Any? {
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = c(p1, p2, p3, p4)
}
