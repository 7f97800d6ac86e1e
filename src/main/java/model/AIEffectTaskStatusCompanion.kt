package model

/** The companion object of the AI effect task status enum (AIEffectTaskStatus.Companion); no member of it is called. */
class AIEffectTaskStatusCompanion
