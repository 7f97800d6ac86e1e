package app.billing

/** Names of the AI effect results the editor state starts from. */
object AiEffectResult {
    /** No effect result. */
    @JvmField
    val None: EditorSelection = DefaultAiEffect
}
