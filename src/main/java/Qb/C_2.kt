package Qb

/** kotlin.Unit's instance under its shrunk holder: [a] is the value the compiled lambdas return. */
object C_2 {
    @JvmField
    val a: Unit = Unit
}
