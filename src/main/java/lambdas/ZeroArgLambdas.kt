package lambdas

import functions.ActionCallback

/** A composable's default no-argument action; [kind] 16 is the ad banner's, told when its ad fails to load: it does nothing. */
class ZeroArgLambdas(private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = Unit
}
