package ixvelio.app.remove.screen.removebg.crop

/** Applies a ratio picked in the crop screen's ratio list to its crop view. */
class RatioCallbacksImpl(private val fragment: CropImageFragment) : RatioEpoxyController.Callbacks {
    override fun onRatioClick(ratio: Ratio) {
        fragment.applySelectedRatio(ratio)
    }
}
