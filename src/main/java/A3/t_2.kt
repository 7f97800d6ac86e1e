package A3

/** Media3's PlayerControlView under its shrunk name. */
typealias t_2 = androidx.media3.ui.PlayerControlView
