package app.billing

/** No AI effect result: nothing requested yet, or the effect was cleared. */
object DefaultAiEffect : EditorSelection()
