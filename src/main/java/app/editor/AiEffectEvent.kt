package app.editor

/** A one-off event of the AI effect panel for its screen. */
interface AiEffectEvent
