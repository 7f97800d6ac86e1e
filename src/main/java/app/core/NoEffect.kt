package app.core

/** The "no AI effect result" value under the name the editor state uses. */
typealias NoEffect = app.billing.DefaultAiEffect
