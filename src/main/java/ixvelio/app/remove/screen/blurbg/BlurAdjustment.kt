package ixvelio.app.remove.screen.blurbg

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter

/**
 * The selected blur as a GPU filter over the picture, for the live preview while the intensity
 * slider is dragged (the CPU render shows on release); [adjust] takes the slider's 0-100 value.
 */
class BlurAdjustment(intensity: Float) {
    val filter = GPUImageGaussianBlurFilter()

    init {
        adjust(intensity)
    }

    fun adjust(value: Float) {
        filter.setBlurSize(value / 100f * MAX_BLUR_SIZE)
    }

    private companion object {
        const val MAX_BLUR_SIZE = 4f
    }
}
