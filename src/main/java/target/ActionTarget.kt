package target

/** Something that runs an action when triggered (app.screen.DelayedActionCoroutine triggers it 300 ms late). */
fun interface ActionTarget {
    /** Runs the action. */
    fun trigger()

    companion object {
        /** Triggers [host], as the compiled callers reach it. */
        @JvmStatic
        fun trigger(host: ActionTarget) {
            host.trigger()
        }
    }
}
