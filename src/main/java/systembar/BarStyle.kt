package systembar

/** androidx.activity's system bar style under the name some callers use. */
typealias BarStyle = androidx.activity.SystemBarStyle
