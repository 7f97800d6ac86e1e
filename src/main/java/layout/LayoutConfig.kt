package layout

/**
 * The size and gesture settings a builder collects before `buildConfig` hands them on. Every value
 * is optional: null means "not set", and the receiver keeps its own default for it.
 */
class LayoutConfig {
    var width: Int? = null
    var height: Int? = null
    var minWidth: Int? = null
    var minHeight: Int? = null
    var maxWidth: Int? = null
    var maxHeight: Int? = null
    var horizontalWeight: Float? = null
    var verticalWeight: Float? = null
    var enableZoom: Boolean? = null
    var enableGestures: Boolean? = null
    var enableSystemZoom: Boolean? = null
}
