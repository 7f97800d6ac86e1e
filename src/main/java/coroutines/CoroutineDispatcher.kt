/*
 * Base dispatcher that sits in a coroutine context under the ContinuationInterceptor key. get and
 * minusKey answer both that plain key and any TypedKey whose baseKey is ContinuationInterceptor,
 * and safeCast decides whether this element counts. Subclasses supply dispatch; limitedParallelism
 * wraps this dispatcher in a LimitedDispatcher after the count is checked.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import parallel.LimitedDispatcher
import parallel.checkParallelism

abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    companion object {
        /**
         * Looking up context[Key] returns the interceptor only when it is a CoroutineDispatcher;
         * for other interceptors safeCast yields null.
         */
        @JvmField
        val Key = TypedKey<ContinuationInterceptor, CoroutineDispatcher>(ContinuationInterceptor) { it as? CoroutineDispatcher }
    }

    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // For example, get(CoroutineDispatcher.Key) matches because its baseKey is
        // ContinuationInterceptor, which is this.key; safeCast then returns this.
        if (key is TypedKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (this.key === key || key.baseKey === this.key) key.safeCast(this) as E? else null
        }
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is TypedKey<*, *>) {
            // The element is removed only when safeCast accepts it; otherwise the context is
            // returned unchanged.
            return if (this.key === key || key.baseKey === this.key) {
                key.safeCast(this)?.let { EmptyCoroutineContext } ?: this
            } else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }

    /**
     * Runs [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Dispatches [block] for a yield; by default the same as [dispatch].
     */
    public open fun dispatchYield(context: CoroutineContext, block: Runnable): Unit = dispatch(context, block)

    /**
     * Returns a view of this dispatcher that runs at most [parallelism] tasks at the same time.
     */
    public open fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        // The count is checked first, so an unaccepted value fails here before a LimitedDispatcher
        // is built.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism, name)
    }

    public open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        // False only for SignOutContinuation instances; every other dispatcher asks to be
        // dispatched.
        return this !is SignOutContinuation
    }

    public override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}"
}
