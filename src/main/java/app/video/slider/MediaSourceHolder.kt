package app.video.slider

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** A video source of the before/after [slider]; [kind] names which one. */
class MediaSourceHolder(
    @JvmField val slider: BeforeAfterVideoSlider,
    @JvmField val kind: Int,
)
