package systemui

/** Status bar colouring, named from this package by the passport editor. */
typealias ProcessSuspendBlock = ui.SystemBarUtils
