/*
 * Implements the per-value behaviour behind FlowAdapter and other operators: emit switches on
 * kind, casts target and payload to the types that kind expects, then forwards, filters, stores or
 * applies each value to interaction state. Kinds 9 and 10 end a collection by throwing an abort
 * that carries this collector, which the collecting side compares by identity. Kind 8 records a
 * downstream failure before rethrowing it. Any unlisted kind treats values as counts and emits
 * START through emitStart. Pairing a kind with the wrong target or payload fails with a
 * ClassCastException.
 */
package app.editor

import app.billing.RemoteConfig
import app.preferences.PremiumStatus
import java.io.Serializable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collector shared by several flow operators. [kind] selects what is done with each
 * received value; [target] and [payload] hold the objects that behaviour works on.
 */
class TransformingCollector(val kind: Int, val target: Any?, val payload: Any?) : FlowCollector<Any?> {

    /**
     * The argument order differs from the primary constructor, and FlowAdapter's kind 1 relies on
     * this order.
     */
    constructor(payload: Serializable, target: FlowCollector<*>, kind: Int) : this(kind, target, payload)

    /** Emits [SharingCommand.START] once, the first time the count is positive. */
    suspend fun emitStart(count: Int) {
        // Non-positive counts never emit, and the flag is never cleared here, so only the first
        // positive count for a given payload ref produces START.
        if (count > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Remaining uses for the day, or null when no limit applies
                val used = (value as Number).toInt()
                // With a limit of 5 and 7 used, remaining is 0 rather than -2; premium users or a
                // missing limit give null.
                var remaining: Int? = null
                if (!PremiumStatus.isPremium()) {
                    val limit = com.bumptech.glide.f_2.M(RemoteConfig.getDailyLimitUsageConfig(), payload as String)
                    if (limit != null) {
                        remaining = maxOf(limit.toInt() - used, 0)
                    }
                }
                (target as FlowCollector<Any?>).emit(remaining)
            }

            1 -> {
                val interaction = value as C.i_2
                // The list holds interactions still active: C.d_2 adds one, C.e_2 removes the
                // interaction in its a field, and the payload state is true while any remain.
                val interactions = target as ArrayList<C.i_2>
                if (interaction is C.d_2) {
                    interactions.add(interaction)
                } else if (interaction is C.e_2) {
                    interactions.remove(interaction.a)
                }
                (payload as androidx.compose.runtime.a0_2).setValue(!interactions.isEmpty())
            }

            2 -> {
                // Suspends until J0_2.b resumes the continuation, or goes on at once if it returns
                // a result directly.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    I3.J0_2.b(target as I3.J0_2, payload as I3.T, value as I3.K_2, continuation)
                }
            }

            3 -> {
                val event = value as I3.f0_2
                val logger = I3.J_2.b
                // Logs only when a logger is set and its w check on 2 passes; the event is then
                // handled in the holder's context b.
                if (logger != null && logger.w(2)) {
                    logger.x(2, "Collected " + event)
                }
                val holder = target as I3.e_2
                withContext(holder.b, I3.W0_2(event, holder, payload as I3.V0_2, null))
            }

            4 -> {
                val interaction = value as C.i_2
                // Three interaction types count as starts and are added; the four ending types
                // each remove the interaction held in their a field.
                val isStart = interaction is C.g_2 || interaction is C.d_2 || interaction is C.l_2
                val interactions = target as u.H_2
                if (isStart) {
                    interactions.a(interaction)
                } else if (interaction is C.h_2) {
                    interactions.h(interaction.a)
                } else if (interaction is C.e_2) {
                    interactions.h(interaction.a)
                } else if (interaction is C.m_2) {
                    interactions.h(interaction.a)
                } else if (interaction is C.k) {
                    interactions.h(interaction.a)
                }
                val items = interactions.a
                val size = interactions.b
                // Flags are rebuilt from every remaining interaction on each value: C.d_2 sets 1,
                // C.g_2 sets 2, C.l_2 sets 4, so one C.d_2 and one C.l_2 give 5.
                var flags = 0
                val state = payload as M.j0_2
                for (index in 0 until size) {
                    val item = items[index] as C.i_2
                    if (item is C.g_2) {
                        flags = flags or 2
                    } else if (item is C.d_2) {
                        flags = flags or 1
                    } else if (item is C.l_2) {
                        flags = flags or 4
                    }
                }
                state.b.m(flags)
            }

            5 -> {
                val offset = (value as q0.d_2).a
                val offsetState = target as x.c_2
                // Launches the update in the payload scope only when both the stored and the new
                // offset pass the masked check and their low 32-bit floats differ; otherwise it
                // suspends on offsetState.e with the new offset.
                if (((offsetState.d() as q0.d_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (offset and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((offsetState.d() as q0.d_2).a and 0xffffffffL).toInt())
                    != Float.fromBits((offset and 0xffffffffL).toInt())
                ) {
                    (payload as CoroutineScope).launch(block = Q.D_2(offsetState, offset, null))
                } else {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        offsetState.e(continuation, q0.d_2(offset))
                    }
                }
            }

            6 -> {
                val interaction = value as C.i_2
                val node = target as V.a_2
                // A C.l_2 builds a ripple and stores it in node.i; C.m_2 or C.k calls d on the
                // stored ripple, skipping it when none is stored.
                if (interaction is C.l_2) {
                    // The factory is created from node.g once and cached in node.h, so later
                    // interactions reuse it.
                    var factory = node.h
                    if (factory == null) {
                        factory = h8.b_2.e(node.g)
                        node.h = factory
                    }
                    val ripple = factory.b(node)
                    ripple.b(
                        interaction,
                        node.c,
                        node.k,
                        node.l,
                        (node.e.getValue() as r0.s_2).a,
                        (node.f.getValue() as V.f_2).d,
                        node.m
                    )
                    (node.i as androidx.compose.runtime.O0_2).setValue(ripple)
                } else if (interaction is C.m_2) {
                    val ripple = (node.i as androidx.compose.runtime.O0_2).getValue() as V.j_2?
                    if (ripple != null) {
                        ripple.d()
                    }
                } else if (interaction is C.k) {
                    val ripple = (node.i as androidx.compose.runtime.O0_2).getValue() as V.j_2?
                    if (ripple != null) {
                        ripple.d()
                    }
                } else {
                    // Every other interaction type goes to node.b together with the payload scope.
                    node.b.i(interaction, payload as CoroutineScope)
                }
            }

            7 -> {
                val interaction = value as C.i_2
                // Two C.l_2 then one C.m_2 leave the count at 1, still pressed, so J0.g_2.h runs
                // only when the pressed state actually flips.
                val pressCount = target as Ref.IntRef
                if (interaction is C.l_2) {
                    pressCount.element++
                } else if (interaction is C.m_2) {
                    pressCount.element--
                } else if (interaction is C.k) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = payload as W.c2
                if (node.q != pressed) {
                    node.q = pressed
                    J0.g_2.h(node)
                }
            }

            8 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (payload as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            9 -> {
                // Forwards values while the predicate holds, then aborts the collection
                if ((payload as suspend (Any?) -> Boolean).invoke(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // Carrying this collector lets FlowAdapter's kind 1 tell its own abort from
                    // others; values after the first false are never seen.
                    throw sc.a_2(this)
                }
            }

            10 -> {
                // Stores the first matching value and aborts the collection
                if ((target as suspend (Any?) -> Boolean).invoke(value)) {
                    (payload as Ref.ObjectRef<Any?>).element = value
                    // Only the first match is stored because the abort stops upstream at once;
                    // with no match the ref keeps its previous value.
                    throw sc.a_2(this)
                }
            }

            11 -> {
                // Values failing the class check, null included, are dropped.
                if ((payload as KClass<*>).isInstance(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            12 -> {
                (payload as suspend (Any?) -> Unit).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }

            else -> {
                // Values must be Numbers here, read as counts by emitStart.
                emitStart((value as Number).toInt())
            }
        }
    }
}
