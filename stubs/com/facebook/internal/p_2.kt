// Stands in for an unidentified Facebook SDK class (com.facebook.internal.p_2) whose static g() app.core.SwitchRunnable
// kind 28 posts; not served by any registry.
package com.facebook.internal

/** A deferred SDK step; [g] runs the given one's [step]. */
class p_2(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun g(task: p_2) {
            task.step.run()
        }
    }
}
