package passport

import app.passport.ui2.LazyItemContent
import composables.ComposableLambda

/** The passport category row's fixed composable lambdas (created once, shared by every call). */
object CategoryRowSingletons {
    /** The row's leading item: a 16-wide start spacer before the first chip. */
    @JvmField
    val leadingItem: ComposableLambda = ComposableLambda(1190871934, LazyItemContent.paddedSpacer16, false)
}
