package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

/** The editor preview's layer container (its background view under the layers), under the name its callbacks use. */
typealias LayerLayout = ixvelio.app.remove.melvovan.screen.editor.main.preview.LayerContainerView
