/*
 * Wraps one of three targets, chosen by which constructor built the object and recorded in mode,
 * and runs that target when invoked. A Boolean callback is always called with the inverse of the
 * stored flag. A no-argument callback runs only when the flag is true. For a ViewHolderSource,
 * Unit is offered to its events receiver only when the flag is true and events() returns non-null.
 */
package app.runtime2

import flow.ChannelReceiver
import holder.ViewHolderSource

internal class ConditionalInvoker : Function0<Unit> {
    private val mode: Int
    private val enabled: Boolean
    private val target: Any

    constructor(callback: () -> Any?, flag: Boolean) {
        this.mode = 2
        this.enabled = flag
        this.target = callback
    }

    constructor(callback: (Boolean) -> Any?, flag: Boolean) {
        this.mode = 0
        this.target = callback
        this.enabled = flag
    }

    constructor(flag: Boolean, source: ViewHolderSource) {
        this.mode = 1
        this.enabled = flag
        this.target = source
    }

    override fun invoke() {
        when (this.mode) {
            0 -> {
                (this.target as (Boolean) -> Any?).invoke(!this.enabled)
            }
            1 -> {
                if (this.enabled) {
                    val events = (this.target as ViewHolderSource).events()
                    if (events != null) {
                        (events as ChannelReceiver).offer(Unit)
                    }
                }
            }
            else -> {
                if (this.enabled) {
                    (this.target as () -> Any?).invoke()
                }
            }
        }
    }
}
