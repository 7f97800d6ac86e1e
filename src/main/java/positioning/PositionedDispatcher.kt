package positioning

/**
 * Dispatches on-positioned callbacks (Compose UI's internal rect manager); [scheduled] marks a
 * dispatch that is waiting to run.
 */
interface PositionedDispatcher {
    var scheduled: Any?

    fun dispatch()
}
