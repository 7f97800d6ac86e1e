package ixvelio.app.remove.customview.slider

/** The anchored slider (active track from its start value) under the name the editor listeners use. */
typealias SnapSlider = ixvelio.app.remove.melvovan.customview.slider.SnapSlider
