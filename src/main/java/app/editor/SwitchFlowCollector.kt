/*
 * Adapts one upstream collector to a single kind of stream chosen by the fixed index: each branch
 * casts the incoming value to the type that index expects, then drops it, forwards it, or forwards
 * a value derived from it. A value of any other type makes the cast throw ClassCastException.
 * Several branches read a preferences snapshot by key and turn the entry into a Boolean or Long.
 */
package app.editor

import app.preferences.AppPreferences
import app.state.InProgressState
import app.state.ItemMarker
import app.util.LazyFactory
import kotlinx.coroutines.flow.FlowCollector
import minebex.CollageUiState
import ixvelio.app.remove.network.model.EnhanceVideoTask

/** Forwards values to [upstream] after the transformation selected by [index]. */
class SwitchFlowCollector(
    val upstream: FlowCollector<Any?>,
    val index: Int
) : FlowCollector<Any?> {

    /**
     * Each branch emits at most once per incoming value.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                val state = value as AssistantUiState
                // Only states whose isAnalyzingImage is false pass through.
                if (!state.isAnalyzingImage) upstream.emit(state)
            }
            1 -> {
                val state = value as I3.W_2
                val parent = state.a
                // Wraps the flow of state.b and reuses the remaining parts of state.a
                upstream.emit(
                    I3.V0_2(
                        rc.u_2(rc.w_2(I3.U(state, null), state.b.f), I3.V_2(state, null)),
                        parent.b,
                        parent.c,
                        A.y0_2(state, 13)
                    )
                )
            }
            2 -> {
                val tabId = (value as Qb.l_2).b
                // A null b is dropped; only non-null ids are forwarded.
                if (tabId != null) upstream.emit(tabId)
            }
            3 -> {
                upstream.emit((value as CollageUiState).selectedTemplate)
            }
            4 -> {
                // Casts to ItemMarker first, then drops any InProgressState.
                if (value as ItemMarker !is InProgressState) upstream.emit(value)
            }
            5 -> {
                // Only true is forwarded; false is swallowed.
                if (value as Boolean) upstream.emit(value)
            }
            6 -> {
                // Comparing with == true turns both a missing entry and false into false.
                upstream.emit((value as b2.b_2).a(b2.e_2("PRO_USER")) == true)
            }
            7 -> {
                upstream.emit((value as b2.b_2).a(AppPreferences.hasActiveSubscriptionKey) == true)
            }
            8 -> {
                upstream.emit((value as b2.b_2).a(AppPreferences.appsumoActiveSubscriptionKey) == true)
            }
            9 -> {
                // A missing expiry entry becomes 0L instead of null.
                upstream.emit((value as b2.b_2).a(AppPreferences.subscribeExpireDateKey) as Long? ?: 0L)
            }
            10 -> {
                // The entry is cast to Boolean? before conversion, so a non-Boolean entry throws
                // here, unlike the == true branches.
                upstream.emit(LazyFactory.isTrue((value as b2.b_2).a(AppPreferences.velvaVelEnabledKey) as Boolean?))
            }
            11 -> {
                if (value as Boolean) upstream.emit(value)
            }
            12 -> {
                val task = value as EnhanceVideoTask
                // Emits false rather than skipping when the task is not both uploaded and
                // processing.
                upstream.emit(task.isVideoUploaded() && task.isProcessing())
            }
            13 -> {
                upstream.emit(LazyFactory.isTrue((value as b2.b_2).a(b2.e_2("PRO_USER")) as Boolean?))
            }
            14 -> {
                // Inverse of the true-only branches: only false is forwarded.
                if (!(value as Boolean)) upstream.emit(value)
            }
            15 -> {
                upstream.emit(LazyFactory.isTrue((value as b2.b_2).a(b2.e_2("PRO_USER")) as Boolean?))
            }
            else -> {
                // Any index outside 0 to 15 lands here and reads the Long field a.
                val size = (value as q0.g_2).a
                // Both dimensions packed as NaN
                val colorPair = if (size == 9205357640488583168L) {
                    // That sentinel skips the dimension checks and yields the fixed pair I4.h_2.c.
                    I4.h_2.c
                } else {
                    val gradientColors = x4.x_2.b
                    // Both dimensions must be at least 0.5, e.g. 100.0 by 0.3 gives null and no
                    // emission; an infinite dimension passes and is handled below.
                    if (q0.g_2.e(size) >= 0.5 && q0.g_2.c(size) >= 0.5) {
                        // An infinite dimension maps to I4.b_2.l; a finite one goes through
                        // Rb.H_2.E and is wrapped by I4.a_2.
                        val l1 = if (q0.g_2.e(size).isInfinite() || q0.g_2.e(size).isNaN()) {
                            I4.b_2.l
                        } else {
                            I4.a_2(Rb.H_2.E(q0.g_2.e(size)))
                        }
                        val l2 = if (q0.g_2.c(size).isInfinite() || q0.g_2.c(size).isNaN()) {
                            I4.b_2.l
                        } else {
                            I4.a_2(Rb.H_2.E(q0.g_2.c(size)))
                        }
                        I4.h_2(l1, l2)
                    } else {
                        null
                    }
                }
                // A null pair, from a dimension under 0.5, emits nothing.
                if (colorPair != null) upstream.emit(colorPair)
            }
        }
    }
}
