package analytics

/** Analytics of the layer (template) editor screen: its events are named with [prefix]. */
object EditorAnalytics {
    const val prefix = "SNAP_BG_LAYER_EDITOR"
}
