package Qf.rob

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name.
 */
object cyiHBANQPyPc {
    const val JCHsEJXy = "JCHsEJXy"
}
