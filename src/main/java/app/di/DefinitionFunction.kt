/*
 * Runs one of several two-argument operations, chosen by the kind fixed at construction. Kinds 0
 * and 1 build view models by resolving each constructor dependency from the Scope passed first.
 * Kinds 2 to 7 fold over coroutine contexts and counts, and any other kind returns the first
 * argument unchanged. Arguments are cast without checks, so mismatched arguments throw a
 * ClassCastException.
 */
package app.di

import ads.AdsManager
import app.api.GaltaVikApi
import app.brush.RemoveBgViewModel
import app.billing.BannerLoader
import app.billing.BillingManager
import app.billing.BitmapRepository
import app.data.ImageUtils
import app.billing.SubscriptionManager
import app.splash.SplashViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.android.ext.koin.androidApplication
import app.dispatch.Scope

/**
 * Two-argument function shared by the Koin view model definitions and the coroutine context folds.
 * [kind] selects which of them is run.
 */
class DefinitionFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // The second argument is ignored, and dependencies are resolved in the order the
                // constructor takes them.
                val scope = first as Scope
                SplashViewModel(
                    scope.get<ImageUtils>(),
                    scope.get<BillingManager>(),
                    scope.androidApplication(),
                    scope.get<GaltaVikApi>(),
                    scope.get<BannerLoader>(),
                    scope.get<AdsManager>(),
                    scope.get<SubscriptionManager>()
                )
            }
            1 -> {
                val scope = first as Scope
                RemoveBgViewModel(
                    scope.get<ImageUtils>(),
                    scope.get<BillingManager>(),
                    scope.androidApplication(),
                    scope.get<GaltaVikApi>(),
                    scope.get<BitmapRepository>()
                )
            }
            2 -> first as Boolean
            3 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            4 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // Ignores the second argument, so folding n elements from a seed of 0 gives n.
            5 -> (first as Int) + 1
            6 -> {
                // Counts thread context elements; a zero count yields the element itself
                if (second is ThreadContextElement<*>) {
                    // A first argument that is not an Int counts as 1, so it becomes 2; a running
                    // count of 3 becomes 4.
                    val count = first as? Int ?: 1
                    if (count == 0) second else count + 1
                } else {
                    first
                }
            }
            // The accumulator wins when it is non-null; otherwise the second argument is kept if
            // it is a thread context element, else null.
            7 -> (first as ThreadContextElement<*>?) ?: (second as? ThreadContextElement<*>)
            else -> first
        }
    }
}
