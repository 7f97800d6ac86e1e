// Stands in for an unidentified Facebook SDK class (com.facebook.d_2) whose a() app.core.SwitchRunnable kind 27
// posts; not served by any registry.
package com.facebook

/** A deferred SDK step; [a] runs it. */
class d_2(private val step: Runnable) {
    fun a() {
        step.run()
    }
}
