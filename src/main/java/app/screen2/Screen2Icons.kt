package app.screen2

import composables.ComposableLambda

/** The screen's navigation icon: the outlined back arrow of [ArrowBackLambda2]. */
object Screen2Icons {
    @JvmField
    val icon = ComposableLambda(-1501338154, ArrowBackLambda2.iconLambda, false)
}
