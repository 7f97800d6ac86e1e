package app.passport.ui2

import composables.ComposableLambda

/** The passport home's fixed composable lambdas: the main button's label row and the top bar's icon. */
object HomeComposableSingletons {
    /** The "create new" button's icon-and-label row. */
    @JvmField
    val buttonContent: ComposableLambda = ComposableLambda(-1318370722, LazyItemContent.buttonContent, false)

    /** The top bar's action icon. */
    @JvmField
    val iconButtonContent: ComposableLambda = HomeLambdas.lambdaOne
}
