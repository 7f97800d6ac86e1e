package bordermenu

/** The border menu slider change listener (0 border size, else corner radius) under the name the menu imports. */
typealias SliderChangeListener = minebex.border2.BorderSliderListener
