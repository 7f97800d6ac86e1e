/*
 * Keeps one t_2 state per b_2 key in the map a, creating each state lazily in d and reusing it
 * afterwards. a(s_2) routes each incoming entry's events into its key's state, c totals the
 * buffered items across all states, and b and e only read the map. All five methods are
 * synchronized on this instance, so their map updates do not interleave.
 */
package com.bumptech.glide

import attribution.OffsetHolder
import com.facebook.appevents.s_2
import com.facebook.appevents.t_2
import com.facebook.p_2
import crashshield.CrashShieldHandler
import identity.LazyFactory

class h_2(i: Int) {
    @JvmField
    val a: HashMap<com.facebook.appevents.b_2, t_2>

    init {
        // Both variants start with the same empty map
        a = when (i) {
            1 -> HashMap()
            else -> HashMap()
        }
    }

    @Synchronized
    fun a(events: s_2) {
        // A source that is flagged as crashing, or that throws while reading its entries, yields
        // null here, and the !! then throws a NullPointerException.
        for ((key, value) in (if (CrashShieldHandler.isObjectCrashing(events)) {
            null
        } else {
            try {
                events.a.entries
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(events, th)
                null
            }
        })!!) {
            val sessionEventsState = d(key)
            // This is null when d cannot build a holder from the context, and that key's events
            // are then dropped (for example, all 3 of them).
            if (sessionEventsState != null) {
                for (event in value) {
                    sessionEventsState.a(event)
                }
            }
        }
    }

    @Synchronized
    fun b(accessTokenAppIdPair: com.facebook.appevents.b_2): t_2? = a.get(accessTokenAppIdPair)

    @Synchronized
    fun c(): Int {
        var sum = 0
        for (state in a.values) {
            // A state that is flagged or throws counts as 0, so states of sizes 2 and 5 sum to 7.
            synchronized(state) {
                if (!CrashShieldHandler.isObjectCrashing(state)) {
                    sum += try {
                        state.c.size
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(state, th)
                        0
                    }
                }
            }
        }
        return sum
    }

    @Synchronized
    fun d(accessTokenAppIdPair: com.facebook.appevents.b_2): t_2? {
        var state: t_2? = null
        val sessionEventsState = a.get(accessTokenAppIdPair)
        if (sessionEventsState == null) {
            val context = p_2.a()
            val attrPersister = OffsetHolder.fromContext(context)
            if (attrPersister != null) {
                state = t_2(attrPersister, LazyFactory.fromContext(context))
            }
        } else {
            state = sessionEventsState
        }
        return state?.also { a[accessTokenAppIdPair] = it }
    }

    @Synchronized
    fun e(): Set<com.facebook.appevents.b_2> = a.keys
}
