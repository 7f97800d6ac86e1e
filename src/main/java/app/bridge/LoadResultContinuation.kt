/*
 * Holds the paused state of ReauthBlock.load between resumptions. The fields keep the values load
 * needs after it resumes. invokeSuspend stores the resumed value in result, sets the top bit of
 * bitmask while keeping the lower bits, and calls load again with this object and two null
 * arguments, so load can carry on from where it stopped.
 */
package app.bridge

import coroutines.ContinuationImplBase
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import sync.Lock

class LoadResultContinuation(
    @JvmField val owner: ReauthBlock,
    continuation: Continuation<Any?>?
) : ContinuationImplBase(continuation) {
    @JvmField var snapshot: ReauthBlock? = null
    @JvmField var loadKind: LoadKind? = null
    @JvmField var params: LoadParams? = null
    @JvmField var counter: Ref.IntRef? = null
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null
    @JvmField var lock: Lock? = null
    @JvmField var result: Any? = null
    @JvmField var bitmask = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.bitmask = this.bitmask or Int.MIN_VALUE
        return ReauthBlock.load(owner, null, null, this)
    }
}
